/*
 * Empty interface whose only effect is to make its implementors Serializable.
 */
package models;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
