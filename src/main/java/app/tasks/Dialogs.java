package app.tasks;

/**
 * Holds the callback type that the holders and tasks in this package invoke.
 */
public final class Dialogs {
    private Dialogs() {
    }

    /** Told that the awaited event happened. */
    public interface Callback {
        void onEvent();
    }
}
