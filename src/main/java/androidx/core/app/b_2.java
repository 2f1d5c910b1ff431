package androidx.core.app;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

import app.core.PreferenceStore;
import app.databinding.DialogUpdatePatientInfoBinding;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import app.refer.flow.PatientInfoViewModel;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.SimpleAuthOtpResponse;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

/**
 * One listener object shared by several registration sites; target is the object it acts on and kind selects the
 * branch. Kind 26: the simple-login verification's OTP callable answered, and its result is posted as an OTP response.
 */
public final class b_2 implements OnSuccessListener, Observer {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A null result or a null data passes a null text to the mapper; that failure is logged and nothing is posted.
     */
    @Override
    public final void onSuccess(Object result) {
        AuthVerificationViewModel viewModel = (AuthVerificationViewModel) target;
        HttpsCallableResult callableResult = (HttpsCallableResult) result;
        try {
            Object data = callableResult != null ? callableResult.getData() : null;
            String jsonText = data != null ? PreferenceStore.getJsonMapper().toJson(data) : null;
            viewModel.resultLiveData.postValue(PreferenceStore.getJsonMapper().fromJson(jsonText, SimpleAuthOtpResponse.class));
        } catch (Exception e) {
            Log.d(viewModel.tag, "parse failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Kind 12: the patient-info dialog's district list arrived; its names fill the district spinner, and the
     * view model's district (the patient's, when it is in the list) is shown as the choice.
     */
    @Override
    public final void onChanged(Object value) {
        DialogUpdatePatientInfo dialog = (DialogUpdatePatientInfo) target;
        java.util.List<?> districts = (java.util.List<?>) value;
        if (districts == null || districts.isEmpty()) {
            return;
        }
        DialogUpdatePatientInfoBinding binding = DialogUpdatePatientInfo.access$getBinding(dialog);
        java.util.ArrayList<String> names = new java.util.ArrayList<>(districts.size());
        for (Object item : districts) {
            String name = ((District) item).getName();
            names.add(name != null ? name : "");
        }
        binding.spDistrict.setItems(names);
        PatientInfoViewModel viewModel = dialog.getViewModel();
        District selected = viewModel.district;
        if (selected == null) {
            return;
        }
        for (Object item : districts) {
            District district = (District) item;
            if (java.util.Objects.equals(district.getValue(), selected.getValue()) && district.getName() != null) {
                binding.spDistrict.setText(district.getName());
                return;
            }
        }
    }
}
