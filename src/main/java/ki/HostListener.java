package ki;

/**
 * Implemented by a host that wants to know when a child screen, such as the legal and about
 * pages, is shown over it and when it goes away again.
 */
public interface HostListener {
    void onVisibilityChanged(boolean visible);
}
