package state;

/**
 * Whether the patient queue's banner may be shown: closing the banner clears it, and the queue
 * then leaves the banner hidden when banners arrive again (until the app restarts).
 */
public final class BannerState {

    public static boolean isVisible = true;

    private BannerState() {
    }
}
