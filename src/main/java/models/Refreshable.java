/*
 * Serializable callback with a single no-argument refresh method.
 */
package models;

import java.io.Serializable;

public interface Refreshable extends Serializable {
    void refresh();
}
