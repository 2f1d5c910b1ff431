/*
 * Contract for objects that can reload their content through refresh.
 */
package app.patient.dialog;

public interface Reloadable {
    void refresh();
}
