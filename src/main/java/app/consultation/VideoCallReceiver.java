/*
 * Handles the server's reply to a receive-video-call request for a ReceiveCallFragment. On success
 * it clears the sync flag and stored caches, reads channel and token from
 * receiver_details.JoinInfo, builds an AgoraScreenModel from them plus call and doctor fields held
 * on the fragment, and swaps in the video call fragment. On a parse error or a failure reply it
 * clears demo mode and returns to the previous screen; a failure reply also shows a non-empty
 * message.
 */
package app.consultation;

import android.util.Log;

import agora.AgoraScreenModel;
import agora.videocall.AgoraVideoCallFragment;
import api2.BaseApiClient;
import app.core.AppConfig;
import app.core.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoCallReceiver implements BaseApiClient.ApiCallback {
    /**
     * Fragment that supplies the context, log tag and call and doctor fields, and whose screen
     * methods this callback drives.
     */
    public final ReceiveCallFragment activity;

    public VideoCallReceiver(ReceiveCallFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");

        JSONObject jSONObject;
        try {
            // The sync flag and stored caches are cleared before parsing, so they stay cleared
            // even when the reply turns out to be unusable.
            AppConfig.getInstance().isSyncing = false;
            PreferenceStore.clearSecondaryCache(this.activity.context);
            PreferenceStore.clearDoctor(this.activity.context);

            jSONObject = new JSONObject(data);
            String receiverDetails = "";

            try {
                String details = jSONObject.getJSONObject("receiver_details").toString();
                Intrinsics.checkNotNullExpressionValue(details, "dataObject.getJSONObject…iver_details\").toString()");
                receiverDetails = details;
            } catch (Exception ignored) {
                // Missing receiver details leave an empty string, which fails to parse below.
            }
            JSONObject receiverObject = new JSONObject(receiverDetails);

            // getJSONObject and getString throw JSONException when JoinInfo, channel or token is
            // absent, which sends control to the catch below.
            JSONObject joinInfo = receiverObject.getJSONObject("JoinInfo");
            String channelName = joinInfo.getString("channel");
            String token = joinInfo.getString("token");

            Log.d(this.activity.logTag, "onSuccess: " + channelName);

            Intrinsics.checkNotNullExpressionValue(channelName, "channel");
            Intrinsics.checkNotNullExpressionValue(token, "token");

            AgoraScreenModel agoraModel = new AgoraScreenModel(channelName, token, this.activity.videoId, this.activity.patientUserId, this.activity.patientPersonId, this.activity.callId, this.activity.doctorName, this.activity.doctorPhoto, "", this.activity.doctorId, "", 0, 0, "", false, this.activity.doctorProfession, Boolean.FALSE);
            // The new fragment is built from the model, and the tag "FVCAGORA" labels this
            // replacement.
            this.activity.replaceFragment(AgoraVideoCallFragment.Companion.newInstance(agoraModel), "FVCAGORA");
            return;
        } catch (JSONException e) {
            Log.e("Q#_RCV_CALL", "receiveVideoCall onSuccess() catch block: " + e.getMessage());
            e.printStackTrace();
            // A parse failure resets demoMode and, like onFailure, returns to the previous screen;
            // the message here is the server's success text, so it is not shown.
            AppConfig.getInstance().isDemoMode = false;
            this.activity.loadPreviousScreen2();
            return;
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");

        Log.e("Q#_RCV_CALL", "receiveVideoCall onError(): ERROR -> " + error + " :: Message -> " + message);
        // An empty message skips the toast, but demo mode is still reset and the previous screen
        // still loads.
        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            ToastUtils.show(this.activity.context, message);
        }
        AppConfig.getInstance().isDemoMode = false;
        this.activity.loadPreviousScreen2();
    }
}
