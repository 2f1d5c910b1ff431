/*
 * Connects call events to EPrescriptionTabFragment in two roles. As a fragment result listener, it
 * reads the video provider, AgoraHelper and remote user id from the result bundle, shows the
 * remote video container and sets up the remote view. As a LiveData observer of CallStateEvent, it
 * logs each state with its call log status. When the state is Released, it marks the current
 * EndCall as ended by the patient, passes the login state LiveData to CommonUtil.refreshLiveData
 * and clears the view model's core.
 */
package app.patient.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import org.linphone.core.Call;
import org.linphone.core.CallLog;

import galteren.DashboardViewModel;
import app.call.VideoProvider;
import app.call.model.CallStateEvent;
import app.call.model.EndCall;
import app.common.CommonUtil;
import app.databinding.CallLayoutBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import agora.helper.AgoraHelper;

public final class VideoCallResultListener implements androidx.lifecycle.Observer, androidx.fragment.app.FragmentResultListener {
    public final EPrescriptionTabFragment fragment;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        EPrescriptionTabFragment fragment = this.fragment;
        EPrescriptionTabFragment.Companion factory = EPrescriptionTabFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.d("EPrescriptionTab", "onCreate: frs : FRAGMENT_VIDEO_CALL_AGORA called ");
        // A missing key yields null for the parcelables and 0 for the remote uid.
        fragment.videoCallMethod = (VideoProvider) bundle.getParcelable("videoCallMethod");
        fragment.agoraHelper = (AgoraHelper) bundle.getParcelable("agoraHelper");
        fragment.remoteUid = bundle.getInt("agora_remote_user_uid");
        ViewBinding binding = fragment.binding;
        // The view must exist when the result arrives; a null binding throws here.
        Intrinsics.checkNotNull(binding);
        View remoteVideoViewContainer = ((CallLayoutBinding) binding).remoteVideoViewContainer;
        Intrinsics.checkNotNullExpressionValue(remoteVideoViewContainer, "binding.remoteVideoViewContainer");
        remoteVideoViewContainer.setVisibility(View.VISIBLE);
        // Runs after the provider, helper and uid are stored, so it sees the values from this
        // result.
        fragment.setupRemoteView();
    }

    @Override
    public final void onChanged(Object o) {
        EPrescriptionTabFragment fragment = this.fragment;
        CallStateEvent event = (CallStateEvent) o;
        EPrescriptionTabFragment.Companion factory = EPrescriptionTabFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The chain is null-checked, so a missing event, call or call log logs "null" for the
        // status instead of failing.
        StringBuilder builder = new StringBuilder().append("initObservers: ").append(event != null ? event.state : null).append(" and ");
        Call call;
        CallLog callLog;
        Call.Status status;
        if (event != null && (call = event.call) != null && (callLog = call.getCallLog()) != null) {
            status = callLog.getStatus();
        } else {
            status = null;
        }
        Log.d("EPrescriptionTab", builder.append(status).toString());
        Call.State state;
        if (event != null) {
            state = event.state;
        } else {
            state = null;
        }
        int index;
        // A null event or state gives -1, which matches neither case, so only the log happens.
        if (state == null) {
            index = -1;
        } else {
            // Cases count the Call.State constants from 1 in declaration order: 8 is Connected
            // and 20 is Released.
            index = state.ordinal() + 1;
        }
        // Connected only logs; every state other than Connected and Released is ignored.
        if (index != 8) {
            if (index == 20) {
                Log.d("EPrescriptionTab", "initObservers: Call End");
                DashboardViewModel viewModel = fragment.callViewModel;
                // Each step is null-checked, so a missing view model or LiveData skips only its
                // own part. refreshLiveData still runs when the current EndCall value is null.
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<EndCall> liveData = viewModel.loginState;
                    if (liveData != null) {
                        EndCall endState = liveData.getValue();
                        if (endState != null) {
                            endState.setPatientEnd(Boolean.TRUE);
                        }
                        CommonUtil.refreshLiveData(liveData);
                    }
                }
                DashboardViewModel viewModel2 = fragment.callViewModel;
                if (viewModel2 != null) {
                    // core is cleared for Released even when the LiveData update was skipped.
                    viewModel2.core = null;
                }
            }
        } else {
            Log.d("EPrescriptionTab", "initObservers: ");
        }
    }

    public VideoCallResultListener(EPrescriptionTabFragment fragment) {
        this.fragment = fragment;
    }
}
