package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTOtpEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_otp_verify, the forgot-password OTP screen (auth.OtpVerifyFragment). It is
 * also the {@link OtpVerifyBinding} its keyboard handler casts to; etOtp is that binding's otpInput.
 */
public final class FragmentOtpVerifyBinding extends OtpVerifyBinding implements ViewBinding {
  public final ImageView ivBack;

  public final TextView tvTitle;

  /** "Code sent to …", shown once the code has been sent. */
  public final TextView tvCodeSentTo;

  /** Holds the OTP box and the verify button; hidden until a code has been sent. */
  public final LinearLayout otpContainer;

  public final DTOtpEditText etOtp;

  public final Button btnVerify;

  /** The resend link; it also shows the wait before a new code can be asked for. */
  public final TextView tvResend;

  /** Shown while the code is being sent. */
  public final ProgressBar progressBar;

  public FragmentOtpVerifyBinding(LinearLayout root, ImageView ivBack, TextView tvTitle,
      TextView tvCodeSentTo, LinearLayout otpContainer, DTOtpEditText etOtp, Button btnVerify,
      TextView tvResend, ProgressBar progressBar) {
    super(root, etOtp);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvCodeSentTo = tvCodeSentTo;
    this.otpContainer = otpContainer;
    this.etOtp = etOtp;
    this.btnVerify = btnVerify;
    this.tvResend = tvResend;
    this.progressBar = progressBar;
  }

  /** The view is inflated without attaching to the parent; the caller adds it. */
  public static FragmentOtpVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.fragment_otp_verify, parent, false));
  }

  public static FragmentOtpVerifyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_sent_to;
      TextView tvCodeSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSentTo == null) {
        break missingId;
      }

      id = R.id.otp_container;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.et_otp;
      DTOtpEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Needs the root of fragment_otp_verify to be a LinearLayout.
      return new FragmentOtpVerifyBinding((LinearLayout) rootView, ivBack, tvTitle, tvCodeSentTo,
          otpContainer, etOtp, btnVerify, tvResend, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
