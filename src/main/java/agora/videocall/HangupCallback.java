/*
 * Handles the reply to the missed-call request sent by StatusUpdater: both outcomes leave the
 * Agora channel and open the e-prescription screen with false. On success it first cancels the
 * fragment's timer and stops the ringtone player when they exist; on failure it shows the server
 * message as a toast instead.
 */
package agora.videocall;

import android.media.MediaPlayer;

import java.util.Timer;

import agora.helper.AgoraHelper;

import api2.BaseApiClient;

import app.util.ToastUtils;

public final class HangupCallback implements BaseApiClient.ApiCallback {
    public final AgoraVideoCallFragment fragment;

    public HangupCallback(AgoraVideoCallFragment agoraVideoCallFragment) {
        fragment = agoraVideoCallFragment;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        // This is fragment.timer, not the callTimer that UserJoinedHandler schedules the duration
        // ticks on; only this one is cancelled here.
        Timer timer = fragment.timer;
        if (timer != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(timer);
            timer.cancel();
        }
        MediaPlayer ringtonePlayer = fragment.ringtonePlayer;
        if (ringtonePlayer != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(ringtonePlayer);
            ringtonePlayer.stop();
        }

        AgoraHelper agoraManager = fragment.agoraManager;
        if (agoraManager != null) {
            agoraManager.leaveChannel();
        }

        AgoraVideoCallFragment.openEPrescriptionFragment(fragment, false);
    }

    @Override
    public final void onFailure(String message, String error) {
        ToastUtils.showToast(fragment.context, message);
        AgoraHelper agoraManager = fragment.agoraManager;
        if (agoraManager != null) {
            agoraManager.leaveChannel();
        }

        AgoraVideoCallFragment.openEPrescriptionFragment(fragment, false);
    }
}
