/*
 * Handles the server reply after ClinicFragment submits its clinic form. On success it shows the
 * message, then goes one of two ways. During registration it replaces the screen with a new
 * DoctorClinicFragment under the tag "J". Otherwise it raises the shared isRefreshing flag in
 * AppConfig and pops the back stack. On failure it shows the message and parses the error string
 * as a JSON object, passing it with a field key to the name, address, sub-district and district
 * inputs.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.ToastUtils;
import api2.BaseApiClient;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment;
import org.json.JSONException;
import org.json.JSONObject;
import app.core.AppConfig;
import app.databinding.ClinicFragmentBinding;
import androidx.viewbinding.ViewBinding;
public final class ClinicSubmitCallback implements BaseApiClient.ApiCallback {
    public final ClinicFragment fragment;

    public ClinicSubmitCallback(ClinicFragment fragment)               {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        ToastUtils.showSuccess(fragment.context, message);
        ClinicFragment clinicFragment = fragment;
        if (clinicFragment.isRegistration) {
            int i = DoctorClinicFragment.requestCode;
            Bundle bundle = new Bundle();
            Fragment doctorClinicFragment = new DoctorClinicFragment();
            doctorClinicFragment.setArguments(bundle);
            clinicFragment.replaceFragment(doctorClinicFragment, "J");
            return;
        }
        // The flag lives on the shared AppConfig instance, so it stays set after this fragment is
        // popped.
        AppConfig.getInstance().isRefreshing = true;
        // getParentFragmentManager throws when the fragment is not attached, so a reply that
        // arrives after removal pops nothing.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onFailure( String message,  String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ToastUtils.showError(fragment.context, message);
        try {
            // If error is not valid JSON, the constructor throws and the catch only prints the
            // trace. No field then gets an error, though the toast above has already been shown.
            JSONObject jSONObject = new JSONObject(error);
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ClinicFragmentBinding) binding).nameInput.setJsonError(jSONObject, "name");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ClinicFragmentBinding) binding).addressInput.setJsonError(jSONObject, "house_no");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ClinicFragmentBinding) binding).addressInput.setJsonError(jSONObject, "road_no");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ClinicFragmentBinding) binding).subDistrictSpinner.setSpinnerJsonError(jSONObject, "sub_district_id");
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ClinicFragmentBinding) binding).districtSpinner.setSpinnerJsonError(jSONObject, "district_id");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
