package session;

/**
 * Process-wide state of the running consultation: whether a video call is on and whether the
 * prescription status of the visit has already been updated.
 */
public final class SessionState {

    private static volatile SessionState instance;

    public boolean inVideoCall;
    public boolean prescriptionStatusUpdated;

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }
}
