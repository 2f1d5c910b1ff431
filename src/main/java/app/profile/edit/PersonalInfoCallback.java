/*
 * Handles the result of sending the contact form. Success toasts and pops the parent back stack
 * while the fragment is still attached. Failure toasts and marks the server's per-field errors.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentContactUsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import app.validation.DateValidator;

import androidx.viewbinding.ViewBinding;
/**
 * Result of sending the contact form: leaves the screen on success and marks
 * the fields the server rejected on failure.
 */
public final class PersonalInfoCallback implements BaseApiClient.ApiCallback {
    /**
     * Contact screen whose binding must outlive the request, because each field access is
     * null-checked and throws otherwise.
     */
    public final ContactUsFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess(fragment.context, message);
        Fragment currentFragment = fragment;
        // getFragmentManager is null once the fragment is detached, which guards the
        // getParentFragmentManager call that would otherwise throw.
        if (currentFragment.getFragmentManager() != null) {
            FragmentManager fragmentManager2 = currentFragment.getParentFragmentManager();
            fragmentManager2.popBackStack();
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(fragment.context, message);
        try {
            // The error body is expected as a JSON object keyed by field; a non-JSON body throws
            // here and only the toast is shown.
            JSONObject errors = new JSONObject(error);
            // Fields are marked in a fixed order: first_name, last_name, email, subject, message.
            // Each call gets the whole error object and its own key.
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentContactUsBinding) binding).metFirstName.setErrorFromJson(errors, "first_name");
            ViewBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((FragmentContactUsBinding) binding2).metLastName.setErrorFromJson(errors, "last_name");
            ViewBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            ((FragmentContactUsBinding) binding3).metEmail.setErrorFromJson(errors, "email");
            ViewBinding binding4 = fragment.binding;
            Intrinsics.checkNotNull(binding4);
            ((FragmentContactUsBinding) binding4).metSubject.setErrorFromJson(errors, "subject");
            ViewBinding binding5 = fragment.binding;
            Intrinsics.checkNotNull(binding5);
            // The message field uses DateValidator.setServerError on its input layout instead of
            // setErrorFromJson.
            DateValidator.setServerError(errors, "message", ((FragmentContactUsBinding) binding5).tilMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PersonalInfoCallback(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
