/*
 * One listener class serves two views by action code: action 0 sends the call signal again with
 * true, and any other action hides the cancel layout.
 */
package agora.videocall;

import android.view.View;

import app.databinding.HomeLayoutBinding;

// Retry Layout Click
public final class RetryClickListener implements View.OnClickListener {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    fragment.connectCallSignal(true);
                    return;
                }
            default:
                {
                    // The binding must still exist, so this click is expected only while the
                    // fragment's view is alive.
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((HomeLayoutBinding) binding).cancelLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }

    public RetryClickListener(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
