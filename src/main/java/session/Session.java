/*
 * Extends r0_2 with a getter for an l_2 settings object.
 */
package session;

import ce.l_2;

import nd.r0_2;

public interface Session extends r0_2 {
    l_2 getSettings();
}
