/*
 * Inflates and binds the phone OTP verification screen. inflate creates the layout without
 * attaching it, then checks eleven ids in a fixed order, throwing with the first one whose lookup
 * is null. It keeps the confirm button, OTP field, success icon and three texts. The resend text
 * is reachable under three field names, and the getters expose the screen's own names. Two of
 * those getters look views up by id on every call instead of returning stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTOtpEditText;

import androidx.viewbinding.ViewBinding;

public final class PhoneVerificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button confirmButton;

  public final DTOtpEditText otpInput;

  public final ImageView successIcon;

  public final TextView phoneText;

  public final TextView resendText;

  public final TextView titleText;

  /** The resend link, as the forgot-password OTP reply handler names it (shown, underlined). */
  public final TextView resendContainer;

  /**
   * Same object as resendText and resendContainer, assigned in the constructor.
   */
  public final TextView resendView;

  public PhoneVerificationBinding(ConstraintLayout rootView,
      Button confirmButton, DTOtpEditText otpInput,
      ImageView successIcon, TextView phoneText, TextView resendText,
      TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.otpInput = otpInput;
    this.successIcon = successIcon;
    this.phoneText = phoneText;
    this.resendText = resendText;
    this.titleText = titleText;
    // All three resend fields point at one TextView, so underlining or hiding it through one name
    // changes what the other two show.
    this.resendContainer = resendText;
    this.resendView = resendText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The names the forgot-password screen (app.account.PhoneVerificationFragment) reads the views
  // by. The hint text and the back icon are not kept as fields, so they are looked up.
  public final ImageView getImgSuccess() {
    return successIcon;
  }

  public final Button getBtnConfirm() {
    return confirmButton;
  }

  public final DTOtpEditText getEtOtp() {
    return otpInput;
  }

  public final TextView getTxtResend() {
    return resendText;
  }

  /**
   * Runs findViewById on each call and returns null if the layout lacks txt_enter_6_digits;
   * inflate already required that id, so a binding made there has it unless the view is later
   * removed.
   */
  public final TextView getTxtEnter6DigitCode() {
    return rootView.findViewById(R.id.txt_enter_6_digits);
  }

  /**
   * iv_back is not among the ids inflate checks, so nothing here guarantees the view exists and a
   * null result is possible.
   */
  public final ImageView getIvBack() {
    return rootView.findViewById(R.id.iv_back);
  }

  public static PhoneVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; the caller must add the
    // returned root to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
    int id;
    // Each null lookup breaks out with id set to that view, so the throw reports the first missing
    // one in the order checked below.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = (Button) com.bumptech.glide.e_2.i(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_otp;
      DTOtpEditText otpInput = (DTOtpEditText) com.bumptech.glide.e_2.i(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.img_left_shape;
      ImageView leftShape = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (leftShape == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_right_shape;
      ImageView rightShape = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (rightShape == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView successIcon = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout otpContainer = (LinearLayout) com.bumptech.glide.e_2.i(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.txt_enter_6_digits;
      TextView enterDigitsText = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (enterDigitsText == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView phoneText = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView resendText = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a ConstraintLayout.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, confirmButton, otpInput,
          successIcon, phoneText, resendText, titleText);
    }
    // A layout that does not match ends in a NullPointerException naming the view; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
