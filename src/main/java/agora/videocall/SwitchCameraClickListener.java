/*
 * One listener class serves two views by action code: action 0 flips between device cameras
 * through the RTC engine, and any other action, while the fragment is attached, hides the local
 * video, hands the Agora helper and remote uid to the parent under the result key FVCAGORA, and
 * hides the chat.
 */
package agora.videocall;

import android.os.Bundle;
import android.view.View;

import io.agora.rtc2.RtcEngine;

import agora.helper.AgoraHelper;

import app.call.VideoProvider;

public final class SwitchCameraClickListener implements View.OnClickListener {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    AgoraHelper agoraManager = fragment.agoraManager;
                    if (agoraManager != null) {
                        RtcEngine rtcEngine = agoraManager.rtcEngine;
                        if (rtcEngine != null) {
                            rtcEngine.switchCamera();
                        }
                    }
                    return;
                }
            default:
                {
                    if (fragment.isAdded()) {
                        AgoraHelper agoraManager = fragment.agoraManager;
                        if (agoraManager != null) {
                            View localVideoView = agoraManager.localVideoView;
                            if (localVideoView != null) {
                                localVideoView.setVisibility(View.GONE);
                            }
                        }
                        // putParcelable needs both VideoProvider.AGORA and AgoraHelper to be
                        // Parcelable.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("videoCallMethod", VideoProvider.AGORA);
                        bundle.putParcelable("agoraHelper", fragment.agoraManager);
                        // currentState holds the remote uid stored by UserJoinedHandler when the
                        // other party joined.
                        bundle.putInt("agora_remote_user_uid", fragment.currentState);
                        fragment.getParentFragmentManager().setFragmentResult("FVCAGORA", bundle);
                        fragment.showChat(false);
                    }
                    return;
                }
        }
    }

    public SwitchCameraClickListener(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
