/*
 * Handles the keyboard action on a six-character OTP field for two screens chosen by mode. Mode 0
 * serves PhoneVerificationFragment and any other value serves OtpVerifyFragment. Each branch
 * either hides the keyboard or shows that screen's warning text.
 */
package app.account;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.ToastUtils;

import app.common.ViewUtils;

import app.databinding.OtpVerifyBinding;
import app.databinding.PhoneVerificationBinding;

import auth.OtpVerifyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final api2.BaseFragmentNewViewBinding owner;
    /**
     * 0 selects the phone-verification branch and every other value selects OtpVerifyFragment. The
     * owner must be of the matching class or the cast throws.
     */
    public final int mode;

    public EditorActionListener(api2.BaseFragmentNewViewBinding owner2, int mode) {
        this.owner = owner2;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (mode){
            case 0:
                PhoneVerificationFragment owner = (PhoneVerificationFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Consumed only when the action id is 6 and the field holds exactly six
                // characters. For example, action 6 with "12345" falls through to the warning.
                boolean shouldHandle = i == 6 && ((PhoneVerificationBinding) owner.binding).otpInput.length() == 6;
                if (shouldHandle) {
                    ViewUtils.hideKeyboard(((PhoneVerificationBinding) owner.binding).otpInput);
                    return true;
                }
                // Any other action or length shows the owner's title as a warning and returns
                // false, so the action is not treated as handled.
                ToastUtils.showWarningToast(owner.context, owner.title);
                return false;
            default:
                OtpVerifyFragment owner2 = (OtpVerifyFragment) this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // Same test as mode 0, applied to the OtpVerifyBinding field.
                boolean shouldHandle2 = i == 6 && ((OtpVerifyBinding) owner2.binding).otpInput.length() == 6;
                if (shouldHandle2) {
                    ViewUtils.hideKeyboard(((OtpVerifyBinding) owner2.binding).otpInput);
                    return true;
                }
                // On a mismatch this branch warns with invalidOtpMessage instead of a title.
                ToastUtils.showWarningToast(owner2.context, owner2.invalidOtpMessage);
                return false;
        }
    }
}
