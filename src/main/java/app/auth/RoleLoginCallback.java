/*
 * Handles a login response and sends the user on according to their role. On success the data must
 * be a JSON object whose "user" value the preference store's JSON mapper turns into a ModelUser.
 * The active flag is then set, and the role picks the outcome: "doctor" opens the dashboard,
 * "patient" shows the invalid-user dialog, and any other value shows an error toast. On failure a
 * toast shows the message, and the error JSON, if it parses, supplies per-field errors for the
 * contact number and the password.
 */
package app.auth;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import app.core.PreferenceStore;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
import forms.FormErrors;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.ToastUtils;

public final class RoleLoginCallback implements BaseApiClient.ApiCallback {
    public final AuthenticationFragment fragment;

    public RoleLoginCallback(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // A body that is not a JSON object, or that has no "user" key, throws JSONException.
            // It is caught below, so nothing is shown to the user.
            JSONObject jSONObject = new JSONObject(data);
            ModelUser modelUser = PreferenceStore.getJsonMapper().fromJson(jSONObject.getString("user"), ModelUser.class);
            BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
            // The active flag is set before the role is checked, so it is set for every role,
            // including patient and unknown roles.
            PreferenceStore.setActiveFlag(baseFragmentNewViewBinding.context);
            // areEqual compares null safely, so a null userRole matches neither role and reaches
            // the final else branch.
            if (Intrinsics.areEqual(modelUser.userRole, "doctor")) {
                ToastUtils.showSuccessToast(this.fragment.context, message);
                if (this.fragment.getActivity() != null) {
                    // The cast throws ClassCastException if the fragment is hosted by an activity
                    // other than LoginActivity.
                    LoginActivity loginActivity = (LoginActivity) this.fragment.getActivity();
                    Intrinsics.checkNotNull(loginActivity);
                    // The dashboard is started through LoginActivity's helper with the
                    // "dashboard_activity_initial_screen" extra set to "X".
                    loginActivity.startActivityWithExtras(DashboardActivity.class, 1, "dashboard_activity_initial_screen", "X");
                }
            } else if (Intrinsics.areEqual(modelUser.userRole, "patient")) {
                this.fragment.showInvalidUserDialog();
            } else {
                ToastUtils.showErrorToast(baseFragmentNewViewBinding.context, "Try again with valid credential");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // The toast is shown before parsing, so the message appears even when the error string is
        // not JSON.
        ToastUtils.showErrorToastDuration(this.fragment.getContext(), message, false);
        try {
            // An error string that is not a JSON object throws here, which skips both field errors
            // below.
            JSONObject jSONObject = new JSONObject(error);
            AuthenticationFragment authenticationFragment = this.fragment;
            FragmentAuthenticationBinding viewBinding = authenticationFragment.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            // Each JSON key is paired with its input layout, contact_no with the email/phone field
            // and password with the password field.
            FormErrors.showFieldError(jSONObject, "contact_no", viewBinding.authUsingPass.tilEmailPhone);
            AuthenticationFragment authenticationFragment2 = this.fragment;
            FragmentAuthenticationBinding viewBinding2 = authenticationFragment2.getBinding();
            Intrinsics.checkNotNull(viewBinding2);
            FormErrors.showFieldError(jSONObject, "password", viewBinding2.authUsingPass.tilPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
