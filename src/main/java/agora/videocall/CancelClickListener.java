/*
 * One listener class serves two views, chosen by the action code given at construction: action 0
 * leaves the Agora channel and finishes the call, and any other action hides the cancel layout and
 * then, for one role mapping, either ends the call or sends the call signal again.
 */
package agora.videocall;

import android.view.View;

import agora.helper.AgoraHelper;

import app.core.AppConfig;

import app.databinding.HomeLayoutBinding;

// Cancel Layout Click
public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    AgoraHelper agoraManager = fragment.agoraManager;
                    if (agoraManager != null) {
                        agoraManager.leaveChannel();
                    }
                    fragment.finishCall();
                    return;
                }
            default:
                {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    View cancelLayout = ((HomeLayoutBinding) binding).cancelLayout;
                    cancelLayout.setVisibility(View.GONE);
                    // roleCode() is treated as one-based; subtracting 1 gives the index into the
                    // enum switch mapping table, and only a mapped value of 2 gets handling below.
                    int role = fragment.getViewModel().roleCode() - 1;
                    switch (AgoraVideoCallFragment.WhenMappings.$EnumSwitchMapping$0[role]) {
                        case 2:
                            // isOnline is set when the remote user joins, so a cancel during a
                            // live call ends it, while before that the signal is re-sent with the
                            // negation of callInitiated.
                            if (AppConfig.getInstance().isOnline) {
                                AgoraHelper agoraManager = fragment.agoraManager;
                                if (agoraManager != null) {
                                    agoraManager.leaveChannel();
                                }
                                fragment.finishCall();
                                break;
                            }
                            fragment.connectCallSignal(!AppConfig.getInstance().callInitiated);
                            break;
                        // Any other mapped role only hides the cancel layout.
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    public CancelClickListener(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
