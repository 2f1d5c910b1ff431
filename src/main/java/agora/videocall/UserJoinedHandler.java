/*
 * Runs on the UI thread when a remote user joins: turns on the speakerphone, records the uid as
 * the active remote user, hides the calling layout, stops the ringtone and timer through the
 * fragment, marks the call online, and starts the one-second duration ticks at most once per
 * fragment.
 */
package agora.videocall;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.agora.rtc2.RtcEngine;

import agora.helper.AgoraHelper;

import app.core.AppConfig;

import app.common.CommonUtil;

import app.databinding.HomeLayoutBinding;

public final class UserJoinedHandler implements Runnable {
    public final AgoraVideoCallFragment fragment;
    public final int $uid;

    public UserJoinedHandler(AgoraVideoCallFragment agoraVideoCallFragment, int uid) {
        fragment = agoraVideoCallFragment;
        this.$uid = uid;
    }

    @Override
    public final void run() {
        AgoraHelper agoraManager = fragment.agoraManager;
        if (agoraManager != null) {
            RtcEngine rtcEngine = agoraManager.rtcEngine;
            if (rtcEngine != null) {
                rtcEngine.setEnableSpeakerphone(true);
            }
        }

        fragment.isActive = true;
        // currentState keeps the remote uid that SwitchCameraClickListener later passes to the
        // parent fragment.
        fragment.currentState = $uid;
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ConstraintLayout callingLayout = ((HomeLayoutBinding) binding).callingLayout;
        CommonUtil.hide(callingLayout);
        AgoraVideoCallFragment.stopRingtoneAndTimer(fragment);
        AgoraHelper helper = fragment.agoraManager;
        if (helper != null) {
            helper.setRemoteUid(this.$uid);
        }

        // With isOnline true, a later cancel ends the call instead of sending the signal again.
        AppConfig.getInstance().isOnline = true;
        // The flag stops a rejoin from scheduling a second task, which would advance callStatus
        // twice per second; the first tick comes one second after the join.
        if (!fragment.isTimerStarted) {
            fragment.isTimerStarted = true;
            CallTimerTask task = new CallTimerTask(fragment);
            fragment.callTimer.scheduleAtFixedRate(task, 1000L, 1000L);
        }
    }
}
