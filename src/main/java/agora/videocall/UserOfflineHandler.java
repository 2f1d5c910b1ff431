package agora.videocall;

import android.view.View;

import agora.helper.AgoraHelper;

import app.core.AppConfig;

public final class UserOfflineHandler implements Runnable {
    public final AgoraVideoCallFragment this$0;
    public final int $reason;

    public UserOfflineHandler(AgoraVideoCallFragment fragment, int reason) {
        this.this$0 = fragment;
        this.$reason = reason;
    }

    @Override
    public final void run() {
        AgoraHelper agoraManager = this.this$0.agoraManager;
        if (agoraManager != null) {
            View remoteVideoView = agoraManager.remoteVideoView;
            if (remoteVideoView != null) {
                remoteVideoView.setVisibility(View.GONE);
            }
        }
        a1.a_2.a("onUserOffline: ", $reason, "AgoraVideoCallFragment");
        // Reason 0 is handled by role; any other reason marks the call inactive and starts
        // UserOfflineJob.
        if ($reason == 0) {
            int roleIndex = t.g_2.c(this.this$0.getViewModel().getRole());
            if (roleIndex != 0) {
                if (roleIndex == 1) {
                    this.this$0.connectCallSignal(false);
                }
            } else {
                // Role index 0 turns demo mode off and leaves the channel itself.
                AppConfig.getInstance().demoMode = false;
                AgoraHelper helper = this.this$0.agoraManager;
                if (helper != null) {
                    helper.leaveChannel();
                }
            }
        } else {
            this.this$0.isActive = false;
            gf.c_2.O(androidx.activity.n_2.f(this.this$0.getViewModel()), null, 0,
                    new UserOfflineJob(this.this$0, null), 3);
        }
    }
}
