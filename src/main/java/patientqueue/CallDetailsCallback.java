/*
 * Turns the server's reply to a create-call request into an open video call. It carries the visit
 * and patient details captured when the call was requested. It parses the call id, channel and
 * token from the reply's JSON, packs them with those details into an AgoraScreenModel, and swaps
 * the host's content for the video call fragment. An API failure and a reply missing the expected
 * fields both end in an error dialog on the host's context, with the host as the dialog's
 * listener.
 */
package patientqueue;

import android.content.Context;
import android.util.Log;

import agora.AgoraScreenModel;
import agora.videocall.AgoraVideoCallFragment;

import api2.BaseApiClient;

import dialogs.Dialogs;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallDetailsCallback implements BaseApiClient.ApiCallback {
    public final int age;
    public final int ageMonth;
    public final String gender;
    public final PatientQueueFragment host;
    public final boolean isFollowUp;
    public final boolean isPremiumUser;
    public final int patientUserId;
    public final String patientName;
    public final int personId;
    public final String phone;
    public final String photo;
    public final String weight;
    /**
     * Passed unchanged into the screen model, separately from the call id that comes back in the
     * reply.
     */
    public final String visitId;

    public CallDetailsCallback(String str, int i, int i2, String str2, String str3, String str4, String str5, int i3, int i4, String str6, boolean z, boolean z2, PatientQueueFragment patientQueueFragment) {
        this.visitId = str;
        this.patientUserId = i;
        this.personId = i2;
        this.patientName = str2;
        this.photo = str3;
        this.phone = str4;
        this.gender = str5;
        this.age = i3;
        this.ageMonth = i4;
        this.weight = str6;
        this.isFollowUp = z;
        this.isPremiumUser = z2;
        this.host = patientQueueFragment;
    }

    @Override
    public final void onFailure(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "error");
        PatientQueueFragment patientQueueFragment = this.host;
        PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
        Context context = patientQueueFragment.context;
        Intrinsics.checkNotNull(context);
        // Shows the server's message as the dialog body. host.context must be non-null here, or
        // checkNotNull throws.
        Dialogs.showBasicDialogWithListener(context, "Error!", str, 24, this.host, null);
    }

    @Override
    public final void onSuccess2(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "data");
        try {
            // Expected shape: {"id":...,
            // "caller_details":{"JoinInfo":{"channel":...,"token":...}}}. Any missing key throws
            // JSONException and drops into the catch.
            JSONObject jSONObject = new JSONObject(str2);
            String string = jSONObject.getString("id");
            // caller_details is turned into a string and parsed again, giving a separate
            // JSONObject from which JoinInfo is read.
            String callerDetails = jSONObject.getJSONObject("caller_details").toString();
            Intrinsics.checkNotNullExpressionValue(callerDetails, "dataObject.getJSONObject\u2026ller_details\").toString()");
            JSONObject joinInfo = new JSONObject(callerDetails).getJSONObject("JoinInfo");
            String string2 = joinInfo.getString("channel");
            String string3 = joinInfo.getString("token");
            Intrinsics.checkNotNullExpressionValue(string2, "channel");
            Intrinsics.checkNotNullExpressionValue(string3, "token");
            AgoraScreenModel agoraScreenModel = new AgoraScreenModel(string2, string3, this.visitId, Integer.valueOf(this.patientUserId), Integer.valueOf(this.personId), string, this.patientName, this.photo, this.phone, 0, this.gender, this.age, this.ageMonth, this.weight, this.isFollowUp, null, Boolean.valueOf(this.isPremiumUser));
            PatientQueueFragment patientQueueFragment = this.host;
            AgoraVideoCallFragment videoCallFragment = AgoraVideoCallFragment.Companion.newInstance(agoraScreenModel);
            PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
            patientQueueFragment.replaceFragment(videoCallFragment, "FVCAGORA");
        } catch (JSONException e) {
            // A reply that lacks these fields is reported to the user as an outdated patient app,
            // not as a network error.
            Log.d("PQF", "API Failed, " + e.getLocalizedMessage());
            PatientQueueFragment patientQueueFragment2 = this.host;
            Context context = patientQueueFragment2.context;
            Intrinsics.checkNotNull(context);
            Dialogs.showBasicDialogWithListener(context, "Error!", "Patient app is outdated", 24, this.host, null);
            e.printStackTrace();
        }
    }
}
