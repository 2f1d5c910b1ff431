package listeners;

/**
 * Hilt-generated injector interface of a fragment; the fragment component implements it.
 */
public interface RefreshHandler {
    void onStarted();

    void onResumed();

    void onPaused();

    void onFinished();
}
