/*
 * Handles the change-password API reply for ChangePasswordFragment. On success, when the stored
 * user's role is exactly "doctor", it saves a new auth token from the response's "access" object
 * and restarts the dashboard through the host DashboardActivity. Every success then shows the
 * message as a success toast. On failure it shows the message as an error toast and copies field
 * errors from the error JSON onto the current, new and confirm password fields.
 */
package app.profile.edit;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import app.core.PreferenceStore;
import app.databinding.ResetPasswordBinding;
import app.util.ToastUtils;
import java.util.Objects;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseCallback implements BaseApiClient.ApiCallback {
    public final ChangePasswordFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding fragment = this.fragment;
        int defaultFlag = ChangePasswordFragment.defaultFlag;
        // The stored user is read twice. Users with any other role, or no stored user, skip the
        // token update and navigation and only see the toast.
        if (PreferenceStore.getUser(fragment.context) != null && Intrinsics.areEqual(PreferenceStore.getUser(this.fragment.context).userRole, "doctor")) {
            Log.d(this.fragment.documentType, "onSuccess: " + message);
            try {
                JSONObject jsonObject = new JSONObject(data).getJSONObject("access");
                // The token is stored as auth_type, a space, then token. For example, "Bearer" and
                // "abc" give "Bearer abc".
                PreferenceStore.setAuthToken(this.fragment.getContext(), jsonObject.getString("auth_type") + " " + jsonObject.getString("token"));
            } catch (Exception ex) {
                // A missing key or bad JSON is only logged. The navigation below still runs, and
                // the stored token is left unchanged.
                Log.d(this.fragment.documentType, new StringBuilder("onSuccess: ").append(ex.getMessage()).toString());
            }
            FragmentActivity activity = this.fragment.getActivity();
            // Throws when the fragment is detached. The cast also requires the host activity to be
            // a DashboardActivity.
            Objects.requireNonNull(activity);
            ((DashboardActivity) activity).startActivityWithDashboardScreen(DashboardActivity.class, 1, "dashboard_activity_initial_screen", "X");
        }
        ToastUtils.showSuccess(this.fragment.context, message);
    }

    @Override
    public final void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Log.d(this.fragment.documentType, "onError: " + message + " \n" + error);
        ToastUtils.showError(this.fragment.context, message);
        try {
            // When error is not JSON the catch is reached, the toast is the only feedback, and no
            // field errors are set.
            JSONObject object = new JSONObject(error);
            androidx.viewbinding.ViewBinding binding = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((ResetPasswordBinding) binding).etCurrentPassword.setErrorFromJson(object, "current_password");
            androidx.viewbinding.ViewBinding binding1 = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
            ((ResetPasswordBinding) binding1).etNewPassword.setErrorFromJson(object, "new_password");
            androidx.viewbinding.ViewBinding binding2 = this.fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
            ((ResetPasswordBinding) binding2).etConfirmPassword.setErrorFromJson(object, "new_password_confirmation");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public LoginResponseCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
