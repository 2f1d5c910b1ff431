/*
 * Contract for building a Session from an l_2 settings object.
 */
package session;

import ce.l_2;

public interface SessionFactory {
    Session createSession(l_2 settings);
}
