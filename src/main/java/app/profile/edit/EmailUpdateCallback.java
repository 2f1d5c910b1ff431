/*
 * Reports the outcome of saving personal info, toasting the server message either way. Success
 * sets the shared refresh flag, clears the contact spinner's hiddenSpinner and navigates back.
 * Failure parses the error body as JSON to mark field errors. Which view gets the email error
 * depends on whether the loaded user's role is doctor.
 */
package app.profile.edit;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppConfig;

import app.databinding.DistrictBinding;

import net.lorvabex.professionals.customs.DTSpinner;
import net.lorvabex.professionals.models.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import app.validation.DateValidator;

import androidx.viewbinding.ViewBinding;
/**
 * Result of saving the personal info of EditPersonalInfoFragment: goes back
 * on success and marks the title and email errors on failure.
 */
public final class EmailUpdateCallback implements BaseApiClient.ApiCallback {
    public final EditPersonalInfoFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess(fragment.context, message);
        AppConfig.getInstance().isRefreshing = true;
        // hiddenSpinner is set to null before leaving the screen; the binding must still be
        // present or checkNotNull throws.
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((DistrictBinding) binding).contact.inputLayout.hiddenSpinner = null;
        fragment.navigateBack();
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(fragment.context, message);
        try {
            // A non-JSON error body throws here, and only the toast remains.
            JSONObject errors = new JSONObject(error);
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            DTSpinner titleSpinner = ((DistrictBinding) binding).details.titleSpinner;
            if (errors.has("title")) {
                try {
                    // Only the first message of the title array is shown. A JSONException there is
                    // printed, and the email error is still applied.
                    titleSpinner.setErrorMessage(errors.getJSONArray("title").getString(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ModelUser modelUser = fragment.user;
            // user must be loaded before a failure arrives, or checkNotNull throws.
            Intrinsics.checkNotNull(modelUser);
            // Doctors get the email error on the details emailLayout; other roles get it on the
            // contact emailText through DateValidator.
            if (Intrinsics.areEqual(modelUser.userRole, "doctor")) {
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((DistrictBinding) binding2).details.emailLayout.setServerError(errors, "email");
            } else {
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                DateValidator.setServerError(errors, "email", ((DistrictBinding) binding2).contact.emailText);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public EmailUpdateCallback(EditPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
