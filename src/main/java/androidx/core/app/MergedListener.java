package androidx.core.app;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

import app.core.PreferenceStore;
import net.lorvabex.professionals.models.SimpleAuthOtpResponse;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

/**
 * One listener object shared by several registration sites; target is the object it acts on and kind selects the
 * branch. Kind 26: the simple-login verification's OTP callable answered, and its result is posted as an OTP response.
 */
public final class MergedListener implements OnSuccessListener, Observer {
    public final Object target;
    public final int kind;

    public MergedListener(Object target, int kind) {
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
            if (jsonText == null) throw new IllegalArgumentException("null text");
            viewModel.resultLiveData.postValue(PreferenceStore.getJsonMapper().fromJson(jsonText, SimpleAuthOtpResponse.class));
        } catch (Exception e) {
            Log.d(viewModel.tag, "parse failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Kind 12: the patient-info dialog's district list arrived; the dialog (the target, an Observer of that list)
     * fills its district spinner from it.
     */
    @Override
    public final void onChanged(Object value) {
        ((Observer<Object>) target).onChanged(value);
    }
}
