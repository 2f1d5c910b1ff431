package galteren;

/**
 * Single-method completion callback.
 */
public interface DashboardCallback {
    void onDone();
}
