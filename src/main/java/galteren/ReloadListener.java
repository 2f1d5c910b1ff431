/*
 * Single-method callback interface; implementers receive onReload with no arguments.
 */
package galteren;

public interface ReloadListener {
    void onReload();
}
