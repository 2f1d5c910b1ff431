/*
 * Once per scheduled tick, adds one to the fragment's elapsed-seconds counter and, while the
 * fragment still has an activity, posts the duration text refresh to the UI thread.
 */
package agora.videocall;

import android.app.Activity;

import java.util.TimerTask;

public final class CallTimerTask extends TimerTask {
    public final AgoraVideoCallFragment fragment;

    public CallTimerTask(AgoraVideoCallFragment agoraVideoCallFragment) {
        fragment = agoraVideoCallFragment;
    }

    @Override
    public final void run() {
        AgoraVideoCallFragment current = fragment;
        ++current.callStatus;
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
            // Action 0 of TimerTextUpdater formats callStatus into the visible call time.
            activity.runOnUiThread(new TimerTextUpdater(fragment, 0));
        }
    }
}
