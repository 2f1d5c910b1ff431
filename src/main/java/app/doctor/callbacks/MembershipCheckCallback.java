/*
 * Decides where the post-consultation screen goes after a membership check. A reply with is_added
 * false reveals the screen's container, so the user stays. A true value, a malformed reply or a
 * failed request each open the dashboard instead. Only a reply whose is_added was read marks the
 * user as onboarded.
 */
package app.doctor.callbacks;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import androidx.viewbinding.ViewBinding;
import app.core.PreferenceStore;
import app.databinding.PostConsultationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipCheckCallback implements BaseApiClient.ApiCallback {
  public final PostConsultationFragment fragment;

  @Override // api2.BaseApiClient.ApiCallback
  public final void onSuccess2(String message, String data) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(data, "data");
    try {
      JSONObject jSONObject = new JSONObject(data);
      if (!jSONObject.getBoolean("is_added")) {
        ViewBinding viewBinding = this.fragment.binding;
        // Throws NullPointerException when the fragment holds no binding at the moment the reply
        // arrives.
        Intrinsics.checkNotNull(viewBinding);
        View view = ((PostConsultationBinding) viewBinding).container;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.VISIBLE);
      } else {
        PostConsultationFragment postConsultationFragment = this.fragment;
        postConsultationFragment.openDashboard();
      }
      BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
      // Runs for both is_added values, but is skipped when getBoolean throws, since the catch
      // jumps past it.
      PreferenceStore.markOnboarded(baseFragmentNewViewBinding.context);
    } catch (JSONException jSONException) {
      jSONException.printStackTrace();
      PostConsultationFragment postConsultationFragment2 = this.fragment;
      postConsultationFragment2.openDashboard();
    }
  }

  @Override // api2.BaseApiClient.ApiCallback
  public final void onFailure(String message, String error) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(error, "error");
    PostConsultationFragment postConsultationFragment = this.fragment;
    // The error details are ignored; the user is sent on rather than shown a message.
    postConsultationFragment.openDashboard();
  }

  public MembershipCheckCallback(PostConsultationFragment fragment) {
    this.fragment = fragment;
  }
}
