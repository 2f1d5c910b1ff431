/*
 * Single-method callback interface; implementers receive onRefresh with no arguments.
 */
package galteren;

public interface RefreshListener {
    void onRefresh();
}
