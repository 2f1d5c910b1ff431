/*
 * Turns the server's reply to a create-call request into a video call screen. onSuccess2 reads the
 * call id, plus the channel and token nested under caller_details.JoinInfo. It packs them with the
 * fields captured at construction and the host fragment's patient ids into an AgoraScreenModel,
 * then swaps the host fragment for the call fragment. onFailure only shows the server message as a
 * toast.
 */
package app.doctor.callbacks;

import org.json.JSONException;
import org.json.JSONObject;

import agora.AgoraScreenModel;
import agora.videocall.AgoraVideoCallFragment;
import api2.BaseApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;
public final class CallJoinCallback implements BaseApiClient.ApiCallback {
  public final String category;
  public final boolean audioEnabled;
  public final String description;
  public final PostConsultationFragment fragment;
  public final String language;
  public final String sessionName;
  public final int timeSlot;
  public final String title;
  public final boolean videoEnabled;
  public final int videoQuality;
  public final String warnings;

  /**
   * Stores every value unchanged; they are read only in onSuccess2, so the order the caller passes
   * them in is the order they land in the screen model.
   */
  public CallJoinCallback(String sessionName, PostConsultationFragment postConsultationFragment, String title, String category, String description, String warnings, int videoQuality, int timeSlot, String language, boolean videoEnabled, boolean audioEnabled) {
    this.sessionName = sessionName;
    this.fragment = postConsultationFragment;
    this.title = title;
    this.category = category;
    this.description = description;
    this.warnings = warnings;
    this.videoQuality = videoQuality;
    this.timeSlot = timeSlot;
    this.language = language;
    this.videoEnabled = videoEnabled;
    this.audioEnabled = audioEnabled;
  }

  @Override // api2.BaseApiClient.ApiCallback
  public final void onSuccess2(final String message, String data) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(data, "data");
    try {
      JSONObject jSONObject2 = new JSONObject(data);
      String string2 = jSONObject2.getString("id");
      // The nested object is serialized and parsed again before JoinInfo is read; a missing
      // caller_details or JoinInfo key throws JSONException, which is caught below.
      String callerDetails = jSONObject2.getJSONObject("caller_details").toString();
      Intrinsics.checkNotNullExpressionValue(callerDetails, "dataObject.getJSONObject\u2026ller_details\").toString()");
      JSONObject jSONObject3 = new JSONObject(callerDetails).getJSONObject("JoinInfo");
      String string3 = jSONObject3.getString("channel");
      String string4 = jSONObject3.getString("token");
      Intrinsics.checkNotNullExpressionValue(string3, "channel");
      Intrinsics.checkNotNullExpressionValue(string4, "token");
      // The literal 0 and null fill two positional slots that come neither from the reply nor from
      // the constructor; every other argument does.
      final AgoraScreenModel agoraScreenModel2 = new AgoraScreenModel(string3, string4, this.sessionName, this.fragment.patientUserId, this.fragment.patientPersonId, string2, this.title, this.category, this.description, 0, this.warnings, this.videoQuality, this.timeSlot, this.language, this.videoEnabled, null, this.audioEnabled);
      this.fragment.replaceFragment(AgoraVideoCallFragment.FACTORY.newInstance(agoraScreenModel2), "FVCAGORA");
    } catch (JSONException jSONException2) {
      jSONException2.printStackTrace();
    }
  }

  @Override // api2.BaseApiClient.ApiCallback
  public final void onFailure(String message, String error) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(error, "error");
    final PostConsultationFragment postConsultationFragment2 = this.fragment;
    ToastUtils.show(postConsultationFragment2.context, message);
  }
}
