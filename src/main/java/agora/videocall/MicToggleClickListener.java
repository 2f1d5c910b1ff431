/*
 * One listener class serves two controls by action code: action 0 toggles the local microphone
 * mute, sending it to the RTC engine and swapping the mic button icon, and any other action clears
 * the chat badge and opens or shows chat with the other party according to the user's role.
 */
package agora.videocall;

import android.view.View;

import io.agora.rtc2.RtcEngine;

import net.lorvabex.professionals.R;

import agora.helper.AgoraHelper;

import app.databinding.HomeLayoutBinding;

public final class MicToggleClickListener implements View.OnClickListener {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // isSpeakerOn acts as the local mute flag here: it is flipped and the new
                    // value goes straight to muteLocalAudioStream, so true means muted.
                    boolean muted = !fragment.isSpeakerOn;
                    fragment.isSpeakerOn = muted;
                    AgoraHelper agoraManager = fragment.agoraManager;
                    if (agoraManager != null) {
                        RtcEngine rtcEngine = agoraManager.rtcEngine;
                        if (rtcEngine != null) {
                            rtcEngine.muteLocalAudioStream(muted);
                        }
                        // The icon follows the flag whether or not an engine was present to apply
                        // it.
                        int micIcon = muted ? R.drawable.ic_mic_off : R.drawable.ic_mic_on;
                        agoraManager.binding.micButton.setImageResource(micIcon);
                    }
                    return;
                }
            default:
                {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // The badge is hidden before chat opens so it no longer shows once the user
                    // goes to chat.
                    if (((HomeLayoutBinding) binding).imgChatBadge.getVisibility() == View.VISIBLE) {
                        androidx.viewbinding.ViewBinding badgeBinding = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(badgeBinding);
                        View imgChatBadge = ((HomeLayoutBinding) badgeBinding).imgChatBadge;
                        imgChatBadge.setVisibility(View.GONE);
                    }
                    int roleIndex = (fragment.getViewModel().roleCode() - 1);
                    // Role index 0 opens chat with the doctor; index 1 reuses a ready chat or
                    // opens one with the patient.
                    if (roleIndex != 0) {
                        // isAdded() guards both role branches, so chat is opened or shown only
                        // while the fragment is attached to its host.
                        if (roleIndex == 1 && fragment.isAdded()) {
                            if (fragment.isChatReady) {
                                fragment.showChat(true);
                            } else {
                                // The numeric patient id is passed to openChat as a string.
                                fragment.openChat(String.valueOf(fragment.callData.patientUserID));
                            }
                        }
                    } else if (fragment.isAdded()) {
                        fragment.openChat(String.valueOf(fragment.callData.doctorId));
                    }
                    return;
                }
        }
    }

    public MicToggleClickListener(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
