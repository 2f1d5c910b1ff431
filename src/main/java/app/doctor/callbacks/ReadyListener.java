package app.doctor.callbacks;

public interface ReadyListener {
    /**
     * The entry point in to the Hilt generated component.
     */
    void onReady();
}
