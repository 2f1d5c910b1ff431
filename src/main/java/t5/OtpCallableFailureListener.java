package t5;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.common.CommonUtil;
import app.functions.FunctionsException;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

/**
 * Failure listener of the OTP callable that the simple-login verification sends through (kind 17): a callable's refusal
 * is posted to the verification view model as a model with the refusal's status code and message; any other failure is
 * dropped.
 */
public final class OtpCallableFailureListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public OtpCallableFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        AuthVerificationViewModel viewModel = (AuthVerificationViewModel) target;
        if (e instanceof FunctionsException) {
            Log.d(viewModel.tag, "FirebaseException");
            BaseModel model = new BaseModel();
            model.setStatusCode(CommonUtil.mapErrorToStatusCode(((FunctionsException) e).code));
            try {
                model.setMessage(e.getMessage());
            } catch (Exception unused) {
                Application application = viewModel.getApplication();
                model.setMessage(application.getString(R.string.message_something_went_wrong_try_again_later));
            }
            viewModel.resultLiveData.postValue(model);
        }
    }
}
