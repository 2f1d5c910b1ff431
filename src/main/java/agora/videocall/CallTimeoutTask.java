/*
 * Counts ticks of a call-timeout timer in the fragment's elapsedSeconds. Once the count reaches
 * 40, it stops the ringtone and timer, posts a status update to the UI thread, plays a one-shot
 * failure tone and zeroes the count.
 */
package agora.videocall;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.R;

public final class CallTimeoutTask extends TimerTask {

    /**
     * Value written back to elapsedSeconds after the timeout handling, so the next count starts
     * from zero.
     */
    public static final int DEFAULT_TICKS = 0;

    public final AgoraVideoCallFragment fragment;

    public CallTimeoutTask( AgoraVideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The count lives on the fragment, not in this task, so each run reads it, adds one and
        // stores it back in the condition below.
        int elapsed = fragment.elapsedSeconds;
        elapsed++;
        // After 40 ticks without an answer, stop ringing and play the failure tone
        if ((fragment.elapsedSeconds = elapsed) >= 40) {
            AgoraVideoCallFragment.stopRingtoneAndTimer(fragment);

            if (fragment.isAdded() && fragment.getActivity() != null) {
                Activity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                activity.runOnUiThread(new StatusUpdater(fragment, 1));
            }

            fragment.ringtonePlayer = MediaPlayer.create(fragment.context, R.raw.voip_failed);
            Intrinsics.checkNotNull(fragment.ringtonePlayer);
            fragment.ringtonePlayer.setLooping(false);
            Intrinsics.checkNotNull(fragment.ringtonePlayer);
            fragment.ringtonePlayer.start();
            fragment.elapsedSeconds = DEFAULT_TICKS;
        }
    }
}
