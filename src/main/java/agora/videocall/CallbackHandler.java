/*
 * Handles the reply of an API call made by the video-call fragment: a success posts the retry
 * layout to the UI thread when the fragment has an activity, then clears the global online flag,
 * while a failure shows any non-empty message as a toast and opens the empty fragment.
 */
package agora.videocall;

import android.app.Activity;


import api2.BaseApiClient;

import app.core.AppConfig;

import app.util.ToastUtils;

public final class CallbackHandler implements BaseApiClient.ApiCallback {
    public final boolean $finished;
    public final AgoraVideoCallFragment this$0;

    public CallbackHandler(AgoraVideoCallFragment agoraVideoCallFragment) {
        this.$finished = false;
        this.this$0 = agoraVideoCallFragment;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        // $finished is always false here, so a success only posts the retry layout when an activity
        // exists.
        if ($finished) {
            AgoraVideoCallFragment.openEmptyFragment(this.this$0);
        } else if (this.this$0.getActivity() != null) {
            Activity activity = this.this$0.getActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
            AgoraVideoCallFragment fragment = this.this$0;
            activity.runOnUiThread(fragment::showRetryLayout);
        }

        // Cleared after the success path, so a later cancel click of role mapping 2 takes the
        // re-signal branch in CancelClickListener rather than ending the call.
        AppConfig.getInstance().isOnline = false;
    }

    @Override
    public final void onFailure(String message, String error) {
        if (message.length() > 0) {
            ToastUtils.showToast(this.this$0.context, message);
        }

        AgoraVideoCallFragment.openEmptyFragment(this.this$0);
    }
}
