/*
 * Reacts on the UI thread to the remote user going offline: hides the remote video, then for
 * reason 0 either sends the call signal again with false (role index 1) or clears demo mode and
 * leaves the channel (role index 0); any other reason marks the call inactive and launches
 * UserOfflineJob in the view model's scope.
 */
package agora.videocall;

import android.util.Log;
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
        Log.d("AgoraVideoCallFragment", "onUserOffline: " + $reason);
        // In Agora's offline reasons, 0 means the remote user left the channel; other codes, such
        // as a dropped connection, take the coroutine path.
        if ($reason == 0) {
            int roleIndex = (this.this$0.getViewModel().roleCode() - 1);
            if (roleIndex != 0) {
                if (roleIndex == 1) {
                    this.this$0.connectCallSignal(false);
                }
            } else {
                AppConfig.getInstance().isDemoMode = false;
                AgoraHelper helper = this.this$0.agoraManager;
                if (helper != null) {
                    helper.leaveChannel();
                }
            }
        } else {
            this.this$0.isActive = false;
            // viewModelScope keeps the job running across view recreation and cancels it when the
            // view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0.getViewModel()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new UserOfflineJob(this.this$0, null));
        }
    }
}
