/*
 * Handles the keyboard action on a six-digit code field for one of two fragments, chosen by type.
 * Type 0 submits the code through OtpVerificationFragment.verifyOtp; any other type only hides the
 * keyboard on a SimpleLoginVerificationFragment. Both show a warning toast and return false unless
 * the action is Done with exactly six characters.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import api2.BaseFragmentNewViewBinding;

import app.common.ViewUtils;
import app.otp.SimpleLoginVerificationFragment;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * The value 0 selects the OtpVerificationFragment branch, and every other value selects the
     * SimpleLoginVerificationFragment branch. owner must therefore be of the matching class, or
     * the cast throws ClassCastException.
     */
    public final int type;

    public final BaseFragmentNewViewBinding owner;

    public EditorActionListener(BaseFragmentNewViewBinding fragment, int type) {
        this.type=type;
        this.owner=fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = true;
        switch (type){
            case 0:
                OtpVerificationFragment fragment = (OtpVerificationFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment,"this$0");
                // 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes the action. For
                // example, pressing Done with five digits, or sending any other action with six,
                // falls through to the toast.
                if (actionId == 6 && fragment.binding.otpInput.length() == 6) {
                    fragment.verifyOtp();
                    return result;
                }
                Context context = fragment.context;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                ToastUtils.showWarningToast(context, fragment.getString(R.string.otp_length_at_least_6_numbers));
                return false;
            default:
                SimpleLoginVerificationFragment fragment2 = (SimpleLoginVerificationFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2,"this$0");
                if (actionId == 6 && fragment2.binding.otpInput.length() == 6) {
                    ViewUtils.hideKeyboard(fragment2.binding.otpInput);
                    return result;
                }
                ToastUtils.showWarningToast(fragment2.context, fragment2.invalidOtpMessage);
                return false;
        }

    }


}
