/*
 * Handles the sign-in response for the sign-in screen. On success it parses the JSON body and
 * reads the user object under the "user" key, then opens the dashboard only when the role is
 * "doctor". Any other role gets an error toast. On failure it shows the message and maps field
 * errors from the error JSON onto the email and password inputs.
 */
package app.signup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseActivity;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import app.databinding.SignInBinding;

import app.util.ToastUtils;

public final class LoginCallback implements BaseApiClient.ApiCallback {

    public final SignInFragment owner;

    public LoginCallback(SignInFragment signInFragment) {
        this.owner = signInFragment;
    }

    @Override

    public final void onSuccess(String message, String data) {

        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");

        try {
            JSONObject jsonObject = new JSONObject(data);
            // The loading indicator is hidden before the "user" entry is parsed, so a JSON error
            // does not leave it up.
            this.owner.dismissLoading();
            // The user entry is read as a string and mapped with the shared JSON mapper. A missing
            // "user" key throws JSONException, and the method ends with only a stack trace.
            ModelUser modelUser = PreferenceStore.getJsonMapper().fromJson(jsonObject.getString("user"), ModelUser.class);
            // The role comparison is exact and case-sensitive, so "Doctor" would take the error
            // branch.
            if (Intrinsics.areEqual(modelUser.userRole, "doctor")) {
                Log.d(this.owner.getClass().getSimpleName(), "found doctor");
                ToastUtils.showSuccessToast(this.owner.getContext(), message);
                // Navigation is skipped when there is no activity. The cast assumes the host is a
                // LoginActivity and fails for any other activity.
                if (this.owner.getActivity() != null) {
                    BaseActivity baseActivity = (LoginActivity) this.owner.getActivity();
                    Intrinsics.checkNotNull(baseActivity);
                    // The dashboard is started with the extra dashboard_activity_initial_screen
                    // set to "X".
                    baseActivity.startActivityWithExtras(DashboardActivity.class, 1, "dashboard_activity_initial_screen", "X");
                }
            } else {
                Context context = this.owner.context;
                String str = this.owner.errorText;
                // The screen's errorText replaces the built-in message when it is non-empty.
                // Otherwise the string resource is used, which needs a non-null context.
                if (str == null || str.length() == 0) {
                    Context context2 = this.owner.context;
                    Intrinsics.checkNotNull(context2);
                    str = context2.getString(R.string.message_please_login_with_doctor_or_patient_credential);
                } else {
                    str = this.owner.errorText;
                    Intrinsics.checkNotNull(str);
                }

                ToastUtils.showErrorToastDuration(context, str, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message, String error) {

        Intrinsics.checkNotNullParameter(message, "message");

        Intrinsics.checkNotNullParameter(error, "error");
        // The toast is shown before any parsing, so the message appears even when the error body
        // is not JSON.
        ToastUtils.showErrorToastDuration(this.owner.getContext(), message, false);
        try {
            ViewBinding binding = this.owner.getBinding();
            // A null binding fails here, before the error body is parsed.
            Intrinsics.checkNotNull(binding);

            // A non-JSON error body throws here, after the toast, and no field errors are set.
            JSONObject jSONObject = new JSONObject(error);

            ViewBinding binding2 = this.owner.getBinding();
            Intrinsics.checkNotNull(binding2);
            ((SignInBinding) binding2).emailInput.setErrorFromJson(jSONObject, "contact");
            ViewBinding binding3 = this.owner.getBinding();
            Intrinsics.checkNotNull(binding3);
            ((SignInBinding) binding3).passwordInput.setErrorFromJson(jSONObject, "password");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
