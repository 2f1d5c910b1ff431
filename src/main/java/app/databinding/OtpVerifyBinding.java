package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.customs.DTOtpEditText;

/**
 * The forgot-password OTP screen's binding as its keyboard handler (app.account.EditorActionListener)
 * reads it: the root and the OTP box. The screen inflates {@link FragmentOtpVerifyBinding}, which
 * names the same box etOtp.
 */
public class OtpVerifyBinding implements ViewBinding {
  public final View rootView;

  public final DTOtpEditText otpInput;

  public OtpVerifyBinding(View rootView, DTOtpEditText otpInput) {
    this.rootView = rootView;
    this.otpInput = otpInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
