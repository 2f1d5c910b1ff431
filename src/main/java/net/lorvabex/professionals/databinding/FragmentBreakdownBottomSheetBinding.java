/*
 * Binds the fee breakdown sheet: a LinearLayout root holding four titles, five amount fields and a
 * dismiss button. The constructor is private, so the static inflate methods and bind are the only
 * ways to get an instance, and each one goes through bind's null checks. bind finds the ten views
 * by id in a fixed order and throws a NullPointerException that names the first one it cannot
 * find. The root stays private and is returned by getRoot.
 */
package net.lorvabex.professionals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the fee breakdown sheet (layout fragment_breakdown_bottom_sheet).
 */
public final class FragmentBreakdownBottomSheetBinding implements ViewBinding {
  /**
   * Private, unlike the child views; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVatTitle;

  @NonNull
  public final TextView tvPlatformChargeTitle;

  @NonNull
  public final TextView tvConsultationFeeTitle;

  @NonNull
  public final TextView tvYourConsultationFeeTitle;

  @NonNull
  public final TextView tvConsultationFeeAmount;

  @NonNull
  public final TextView tvVatAmount;

  @NonNull
  public final TextView tvPlatformChargeAmount;

  @NonNull
  public final TextView tvYouWillGetAmount;

  @NonNull
  public final TextView tvYourConsultationFee;

  @NonNull
  public final Button btnUnderstood;

  /**
   * Private, so an instance always comes from bind with every view already checked to be present.
   */
  private FragmentBreakdownBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVatTitle,
      @NonNull TextView tvPlatformChargeTitle,
      @NonNull TextView tvConsultationFeeTitle,
      @NonNull TextView tvYourConsultationFeeTitle,
      @NonNull TextView tvConsultationFeeAmount,
      @NonNull TextView tvVatAmount,
      @NonNull TextView tvPlatformChargeAmount,
      @NonNull TextView tvYouWillGetAmount,
      @NonNull TextView tvYourConsultationFee,
      @NonNull Button btnUnderstood) {
    this.rootView = rootView;
    this.tvVatTitle = tvVatTitle;
    this.tvPlatformChargeTitle = tvPlatformChargeTitle;
    this.tvConsultationFeeTitle = tvConsultationFeeTitle;
    this.tvYourConsultationFeeTitle = tvYourConsultationFeeTitle;
    this.tvConsultationFeeAmount = tvConsultationFeeAmount;
    this.tvVatAmount = tvVatAmount;
    this.tvPlatformChargeAmount = tvPlatformChargeAmount;
    this.tvYouWillGetAmount = tvYouWillGetAmount;
    this.tvYourConsultationFee = tvYourConsultationFee;
    this.btnUnderstood = btnUnderstood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the sheet's root is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the sheet's own root, not the
    // parent; the root is added to parent only after inflation, and a true flag with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_breakdown_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakdownBottomSheetBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // The break statements leave this block with id still set to the failed lookup; a successful
    // run returns from inside the block and never reaches the throw below it.
    missingId: {
      // The four title views are looked up first, in the same order as the constructor's
      // parameters.
      id = R.id.tv_vat_title;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_charge_title;
      TextView tvPlatformChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_consultation_fee_title;
      TextView tvConsultationFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_consultation_fee_title;
      TextView tvYourConsultationFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourConsultationFeeTitle == null) {
        break missingId;
      }

      // Next come the five amount fields, ending with tv_your_consultation_fee, which has no
      // "title" or "amount" in its id.
      id = R.id.tv_consultation_fee_amount;
      TextView tvConsultationFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_vat_amount;
      TextView tvVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVatAmount == null) {
        break missingId;
      }

      id = R.id.tv_platform_charge_amount;
      TextView tvPlatformChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_you_will_get_amount;
      TextView tvYouWillGetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillGetAmount == null) {
        break missingId;
      }

      id = R.id.tv_your_consultation_fee;
      TextView tvYourConsultationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvYourConsultationFee == null) {
        break missingId;
      }

      // The button comes last, so it is reported only when every text view above it was found.
      id = R.id.btn_understood;
      Button btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      // Every argument here is non-null at this point; the cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentBreakdownBottomSheetBinding((LinearLayout) rootView, tvVatTitle, tvPlatformChargeTitle, tvConsultationFeeTitle, tvYourConsultationFeeTitle, tvConsultationFeeAmount, tvVatAmount, tvPlatformChargeAmount, tvYouWillGetAmount, tvYourConsultationFee, btnUnderstood);
    }
    // Turns the id into its "package:type/entry" name, so the message shows which view the layout
    // lacks and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
