/*
 * Serializable callback pair: onCancel, or onSelect with a string choice.
 */
package models;

import java.io.Serializable;

public interface NavigationCallbacks extends Serializable {
    void onCancel();

    void onSelect(String str);
}
