/*
 * Handles the reply to a request for whether the doctor is added. The is_added flag is stored in
 * the fragment's isPatientView and decides whether the verification banner shows. When the flag is
 * false, the verify text is underlined and wired to ActionClickListener's default branch, which
 * opens OTP verification. A failed request changes nothing.
 */
package app.doctor.home;

import android.widget.TextView;

import api2.BaseApiClient;

import app.databinding.FragmentDoctorHomeBinding;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class AddedStatusCallback implements BaseApiClient.ApiCallback {
    public final DoctorHomeFragment owner;

    @Override
    public final void onSuccess2(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "data");
        try {
            // A malformed body or a missing is_added key throws JSONException before any
            // assignment, so isPatientView and the banner keep their earlier state.
            JSONObject jSONObject = new JSONObject(str2);
            this.owner.isPatientView = jSONObject.getBoolean("is_added");
            DoctorHomeFragment doctorHomeFragment = this.owner;
            if (!doctorHomeFragment.isPatientView) {
                FragmentDoctorHomeBinding binding2 = doctorHomeFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.layoutVerification.setVisibility(View.VISIBLE);
                FragmentDoctorHomeBinding binding3 = this.owner.binding;
                Intrinsics.checkNotNull(binding3);
                TextView textView = binding3.txtVerify;
                FragmentDoctorHomeBinding binding = this.owner.binding;
                Intrinsics.checkNotNull(binding);
                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it in keeps the existing paint
                // flags.
                textView.setPaintFlags(binding.txtVerify.getPaintFlags() | 8);
                FragmentDoctorHomeBinding binding4 = this.owner.binding;
                Intrinsics.checkNotNull(binding4);
                // Action 2 has no explicit case in ActionClickListener, so it lands in the default
                // OTP branch.
                binding4.txtVerify.setOnClickListener(new ActionClickListener(this.owner, 2));
            } else {
                FragmentDoctorHomeBinding binding = doctorHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.layoutVerification.setVisibility(View.GONE);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(str2, "error");
    }

    public AddedStatusCallback(DoctorHomeFragment doctorHomeFragment) {
        this.owner = doctorHomeFragment;
    }
}
