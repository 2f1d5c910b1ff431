/*
 * Serializable one-method callback. An implementation's own fields must also be serializable for
 * it to serialize.
 */
package models;

import java.io.Serializable;

public interface ActionListener extends Serializable {
    void onAction();
}
