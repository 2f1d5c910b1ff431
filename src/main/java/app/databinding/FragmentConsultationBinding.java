/*
 * Collects typed references to the views of the consultation-fee layout, so a screen can read and
 * set fees, spinners and labels without looking them up itself. The two inflate methods build the
 * view tree detached, add it to a parent only when asked, and pass it to bind. Because the
 * constructor is private, bind is the only place a binding is created. It searches below the root
 * for 54 ids in a fixed order and wraps each fee include with FormBinding.bindInputField. It then
 * either builds the object or throws, naming the first id it could not find. Six ids are searched
 * twice, so 54 fields cover 48 distinct views, and changing one of those ids in the layout affects
 * both names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.FormBinding;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for the consultation-fee screen (layout fragment_consultation). The fee fields are
 * includes bound with FormBinding.bindInputField. The screen and its save and drop-down listeners
 * name the same fee fields and spinners differently: those stand under both names here.
 */
public final class FragmentConsultationBinding implements ViewBinding {
  /**
   * The top-level view; bind casts the given root to ScrollView, so the layout's outermost view
   * must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceedNext;

  @NonNull
  public final ConstraintLayout clFeeFlowUp;

  @NonNull
  public final ConstraintLayout discountedUntilDate;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout layoutAttention;

  /**
   * Built by FormBinding.bindInputField from the layout_auto_regular_fee include; standardFeeInput
   * is built from the same view, so either name reaches that field.
   */
  @NonNull
  public final FormBinding layoutAutoRegularFee;

  /**
   * From the layout_auto_follow_up_fee include; followUpFeeInput is built from this same view.
   */
  @NonNull
  public final FormBinding layoutAutoFollowUpFee;

  /**
   * From the layout_auto_discount_regular_fee include; discountedFeeInput is built from this same
   * view.
   */
  @NonNull
  public final FormBinding layoutAutoDiscountRegularFee;

  /**
   * From the layout_auto_discounted_followup_fee include; followUpDiscountInput is built from this
   * same view.
   */
  @NonNull
  public final FormBinding layoutAutoDiscountedFollowupFee;

  @NonNull
  public final ConstraintLayout layoutDiscountOpt;

  @NonNull
  public final LinearLayout llCheckIWillChangeFee;

  /**
   * Found at spinner_discount_amount_valid_until; unlike the two spinners after it, no other field
   * refers to this view.
   */
  @NonNull
  public final MaterialSpinner spinnerDiscountAmountValidUntil;

  /**
   * The view at spinner_select_waiting_time; waitingTimeSpinner holds the same object, because
   * both lookups of that id return the same first match.
   */
  @NonNull
  public final MaterialSpinner spinnerSelectWaitingTime;

  /**
   * The view at spinner_within_duration; followUpDuration holds the same object.
   */
  @NonNull
  public final MaterialSpinner spinnerWithinDuration;

  @NonNull
  public final TextView txtFloatingLabel2;

  @NonNull
  public final TextView txtFollowUpExpiresAt;

  @NonNull
  public final TextView txtFollowupFeeSecond;

  @NonNull
  public final TextView txtRegularServiceFee;

  @NonNull
  public final TextView txtServiceFee;

  @NonNull
  public final TextView txtServiceFeeSecond;

  @NonNull
  public final TextView txtServiceFeeThird;

  @NonNull
  public final TextView txtServiceFeeFourth;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtYouCanChange;

  /**
   * Another binding over the layout_auto_regular_fee view, the one layoutAutoRegularFee also
   * wraps.
   */
  @NonNull
  public final FormBinding standardFeeInput;

  @NonNull
  public final TextView averageMinutesText;

  /**
   * Another binding over the layout_auto_follow_up_fee view, the one layoutAutoFollowUpFee also
   * wraps.
   */
  @NonNull
  public final FormBinding followUpFeeInput;

  @NonNull
  public final TextView followUpWithinDayText;

  @NonNull
  public final ConstraintLayout discountContainer;

  /**
   * Another binding over the layout_auto_discounted_followup_fee view, the one
   * layoutAutoDiscountedFollowupFee also wraps.
   */
  @NonNull
  public final FormBinding followUpDiscountInput;

  @NonNull
  public final ConstraintLayout followUpWithinDayLayout;

  @NonNull
  public final ConstraintLayout followUpDiscountLayout;

  /**
   * Built from its own id, standard_discount_input, and not from a layout_auto include, so it
   * wraps a different view from layoutAutoDiscountRegularFee and discountedFeeInput.
   */
  @NonNull
  public final FormBinding standardDiscountInput;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final ConstraintLayout expiryContainer;

  @NonNull
  public final ConstraintLayout expiryDateContainer;

  @NonNull
  public final TextView expiryDateText;

  /**
   * Another binding over the layout_auto_discount_regular_fee view, the one
   * layoutAutoDiscountRegularFee also wraps.
   */
  @NonNull
  public final FormBinding discountedFeeInput;

  /**
   * This and the three dropdown fields after it are bound with the same bindInputField call as the
   * fee inputs, each from its own id.
   */
  @NonNull
  public final FormBinding feeDropdown;

  @NonNull
  public final FormBinding followUpFeeDropdown;

  @NonNull
  public final FormBinding optionDropdown;

  @NonNull
  public final FormBinding extraOptionDropdown;

  @NonNull
  public final ConstraintLayout discountOptions;

  @NonNull
  public final ConstraintLayout discountSection;

  /**
   * Not a view of its own: bind looks it up at spinner_within_duration, so this is the object also
   * held in spinnerWithinDuration.
   */
  @NonNull
  public final MaterialSpinner followUpDuration;

  /**
   * Looked up at spinner_select_waiting_time, so this is the object also held in
   * spinnerSelectWaitingTime.
   */
  @NonNull
  public final MaterialSpinner waitingTimeSpinner;

  /**
   * Held as a TextView; the view at discount_expiry_input must be a TextView or a subclass of it,
   * or the assignment in bind fails.
   */
  @NonNull
  public final TextView discountExpiryInput;

  /**
   * From standard_fee, an id separate from layout_auto_regular_fee, so this binding and
   * standardFeeInput wrap different views.
   */
  @NonNull
  public final FormBinding standardFee;

  /**
   * From follow_up_fee, separate from layout_auto_follow_up_fee, so this binding and
   * followUpFeeInput wrap different views.
   */
  @NonNull
  public final FormBinding followUpFee;

  /**
   * From standard_fee_discount, which is neither standard_discount_input nor
   * layout_auto_discount_regular_fee, so it wraps a view of its own.
   */
  @NonNull
  public final FormBinding standardFeeDiscount;

  /**
   * From follow_up_fee_discount, separate from layout_auto_discounted_followup_fee, so this
   * binding and followUpDiscountInput wrap different views.
   */
  @NonNull
  public final FormBinding followUpFeeDiscount;

  /**
   * From follow_up_within_day, a spinner separate from spinnerWithinDuration and followUpDuration.
   */
  @NonNull
  public final MaterialSpinner followUpWithinDay;

  /**
   * From average_waiting_minutes, a spinner separate from spinnerSelectWaitingTime and
   * waitingTimeSpinner.
   */
  @NonNull
  public final MaterialSpinner averageWaitingMinutes;

  /**
   * Private, so bind is the only caller; each argument has already been found non-null there and
   * is stored as given.
   */
  private FragmentConsultationBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceedNext,
      @NonNull ConstraintLayout clFeeFlowUp,
      @NonNull ConstraintLayout discountedUntilDate,
      @NonNull ImageView imgBackButton,
      @NonNull ImageView imgTick,
      @NonNull ConstraintLayout layoutAttention,
      @NonNull FormBinding layoutAutoRegularFee,
      @NonNull FormBinding layoutAutoFollowUpFee,
      @NonNull FormBinding layoutAutoDiscountRegularFee,
      @NonNull FormBinding layoutAutoDiscountedFollowupFee,
      @NonNull ConstraintLayout layoutDiscountOpt,
      @NonNull LinearLayout llCheckIWillChangeFee,
      @NonNull MaterialSpinner spinnerDiscountAmountValidUntil,
      @NonNull MaterialSpinner spinnerSelectWaitingTime,
      @NonNull MaterialSpinner spinnerWithinDuration,
      @NonNull TextView txtFloatingLabel2,
      @NonNull TextView txtFollowUpExpiresAt,
      @NonNull TextView txtFollowupFeeSecond,
      @NonNull TextView txtRegularServiceFee,
      @NonNull TextView txtServiceFee,
      @NonNull TextView txtServiceFeeSecond,
      @NonNull TextView txtServiceFeeThird,
      @NonNull TextView txtServiceFeeFourth,
      @NonNull TextView txtStep,
      @NonNull TextView txtYouCanChange,
      @NonNull FormBinding standardFeeInput,
      @NonNull TextView averageMinutesText,
      @NonNull FormBinding followUpFeeInput,
      @NonNull TextView followUpWithinDayText,
      @NonNull ConstraintLayout discountContainer,
      @NonNull FormBinding followUpDiscountInput,
      @NonNull ConstraintLayout followUpWithinDayLayout,
      @NonNull ConstraintLayout followUpDiscountLayout,
      @NonNull FormBinding standardDiscountInput,
      @NonNull TextView expiryLabel,
      @NonNull ConstraintLayout expiryContainer,
      @NonNull ConstraintLayout expiryDateContainer,
      @NonNull TextView expiryDateText,
      @NonNull FormBinding discountedFeeInput,
      @NonNull FormBinding feeDropdown,
      @NonNull FormBinding followUpFeeDropdown,
      @NonNull FormBinding optionDropdown,
      @NonNull FormBinding extraOptionDropdown,
      @NonNull ConstraintLayout discountOptions,
      @NonNull ConstraintLayout discountSection,
      @NonNull MaterialSpinner followUpDuration,
      @NonNull MaterialSpinner waitingTimeSpinner,
      @NonNull TextView discountExpiryInput,
      @NonNull FormBinding standardFee,
      @NonNull FormBinding followUpFee,
      @NonNull FormBinding standardFeeDiscount,
      @NonNull FormBinding followUpFeeDiscount,
      @NonNull MaterialSpinner followUpWithinDay,
      @NonNull MaterialSpinner averageWaitingMinutes) {
    this.rootView = rootView;
    this.btnProceedNext = btnProceedNext;
    this.clFeeFlowUp = clFeeFlowUp;
    this.discountedUntilDate = discountedUntilDate;
    this.imgBackButton = imgBackButton;
    this.imgTick = imgTick;
    this.layoutAttention = layoutAttention;
    this.layoutAutoRegularFee = layoutAutoRegularFee;
    this.layoutAutoFollowUpFee = layoutAutoFollowUpFee;
    this.layoutAutoDiscountRegularFee = layoutAutoDiscountRegularFee;
    this.layoutAutoDiscountedFollowupFee = layoutAutoDiscountedFollowupFee;
    this.layoutDiscountOpt = layoutDiscountOpt;
    this.llCheckIWillChangeFee = llCheckIWillChangeFee;
    this.spinnerDiscountAmountValidUntil = spinnerDiscountAmountValidUntil;
    this.spinnerSelectWaitingTime = spinnerSelectWaitingTime;
    this.spinnerWithinDuration = spinnerWithinDuration;
    this.txtFloatingLabel2 = txtFloatingLabel2;
    this.txtFollowUpExpiresAt = txtFollowUpExpiresAt;
    this.txtFollowupFeeSecond = txtFollowupFeeSecond;
    this.txtRegularServiceFee = txtRegularServiceFee;
    this.txtServiceFee = txtServiceFee;
    this.txtServiceFeeSecond = txtServiceFeeSecond;
    this.txtServiceFeeThird = txtServiceFeeThird;
    this.txtServiceFeeFourth = txtServiceFeeFourth;
    this.txtStep = txtStep;
    this.txtYouCanChange = txtYouCanChange;
    this.standardFeeInput = standardFeeInput;
    this.averageMinutesText = averageMinutesText;
    this.followUpFeeInput = followUpFeeInput;
    this.followUpWithinDayText = followUpWithinDayText;
    this.discountContainer = discountContainer;
    this.followUpDiscountInput = followUpDiscountInput;
    this.followUpWithinDayLayout = followUpWithinDayLayout;
    this.followUpDiscountLayout = followUpDiscountLayout;
    this.standardDiscountInput = standardDiscountInput;
    this.expiryLabel = expiryLabel;
    this.expiryContainer = expiryContainer;
    this.expiryDateContainer = expiryDateContainer;
    this.expiryDateText = expiryDateText;
    this.discountedFeeInput = discountedFeeInput;
    this.feeDropdown = feeDropdown;
    this.followUpFeeDropdown = followUpFeeDropdown;
    this.optionDropdown = optionDropdown;
    this.extraOptionDropdown = extraOptionDropdown;
    this.discountOptions = discountOptions;
    this.discountSection = discountSection;
    this.followUpDuration = followUpDuration;
    this.waitingTimeSpinner = waitingTimeSpinner;
    this.discountExpiryInput = discountExpiryInput;
    this.standardFee = standardFee;
    this.followUpFee = followUpFee;
    this.standardFeeDiscount = standardFeeDiscount;
    this.followUpFeeDiscount = followUpFeeDiscount;
    this.followUpWithinDay = followUpWithinDay;
    this.averageWaitingMinutes = averageWaitingMinutes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the view is created detached and the root's layout attributes
   * have no parent to build layout parameters from.
   */
  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the view is added on
    // the next lines, and only when asked.
    View root = inflater.inflate(R.layout.fragment_consultation, parent, false);
    if (attachToParent) {
      // When attachToParent is true a parent must be given, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, and each result is assigned straight to its declared
   * type, so a view of another class at an id fails with ClassCastException instead of being
   * reported as missing. Lookups stop at the first id not found. For example, if img_tick is
   * absent, id still holds img_tick when the block is left, and no later id is tried.
   */
  @NonNull
  public static FragmentConsultationBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Each failed check breaks out of this labelled block, and the block ends in a return, so the
    // code after it runs only on a failure.
    missingId: {
      id = R.id.btn_proceed_next;
      Button btnProceedNext = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedNext == null) {
        break missingId;
      }

      id = R.id.cl_fee_flow_up;
      ConstraintLayout clFeeFlowUp = ViewBindings.findChildViewById(rootView, id);
      if (clFeeFlowUp == null) {
        break missingId;
      }

      id = R.id.discounted_until_date;
      ConstraintLayout discountedUntilDate = ViewBindings.findChildViewById(rootView, id);
      if (discountedUntilDate == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.layout_attention;
      ConstraintLayout layoutAttention = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttention == null) {
        break missingId;
      }

      id = R.id.layout_auto_regular_fee;
      View layoutAutoRegularFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoRegularFee == null) {
        break missingId;
      }
      // Each fee include is wrapped as soon as it is found, before the next id is tried.
      FormBinding binding_layoutAutoRegularFee = FormBinding.bindInputField(layoutAutoRegularFee);

      id = R.id.layout_auto_follow_up_fee;
      View layoutAutoFollowUpFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoFollowUpFee == null) {
        break missingId;
      }
      FormBinding binding_layoutAutoFollowUpFee = FormBinding.bindInputField(layoutAutoFollowUpFee);

      id = R.id.layout_auto_discount_regular_fee;
      View layoutAutoDiscountRegularFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoDiscountRegularFee == null) {
        break missingId;
      }
      FormBinding binding_layoutAutoDiscountRegularFee = FormBinding.bindInputField(layoutAutoDiscountRegularFee);

      id = R.id.layout_auto_discounted_followup_fee;
      View layoutAutoDiscountedFollowupFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoDiscountedFollowupFee == null) {
        break missingId;
      }
      FormBinding binding_layoutAutoDiscountedFollowupFee = FormBinding.bindInputField(layoutAutoDiscountedFollowupFee);

      id = R.id.layout_discount_opt;
      ConstraintLayout layoutDiscountOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountOpt == null) {
        break missingId;
      }

      id = R.id.ll_check_iwill_change_fee;
      LinearLayout llCheckIWillChangeFee = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIWillChangeFee == null) {
        break missingId;
      }

      id = R.id.spinner_discount_amount_valid_until;
      MaterialSpinner spinnerDiscountAmountValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiscountAmountValidUntil == null) {
        break missingId;
      }

      id = R.id.spinner_select_waiting_time;
      MaterialSpinner spinnerSelectWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectWaitingTime == null) {
        break missingId;
      }

      id = R.id.spinner_within_duration;
      MaterialSpinner spinnerWithinDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWithinDuration == null) {
        break missingId;
      }

      id = R.id.txt_floating_label2;
      TextView txtFloatingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFloatingLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_follow_up_expires_at;
      TextView txtFollowUpExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowUpExpiresAt == null) {
        break missingId;
      }

      id = R.id.txt_followup_fee_second;
      TextView txtFollowupFeeSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowupFeeSecond == null) {
        break missingId;
      }

      id = R.id.txt_regular_service_fee;
      TextView txtRegularServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (txtRegularServiceFee == null) {
        break missingId;
      }

      id = R.id.txt_service_fee;
      TextView txtServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFee == null) {
        break missingId;
      }

      id = R.id.txt_service_fee_second;
      TextView txtServiceFeeSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFeeSecond == null) {
        break missingId;
      }

      id = R.id.txt_service_fee_third;
      TextView txtServiceFeeThird = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFeeThird == null) {
        break missingId;
      }

      id = R.id.txt_service_fee_fourth;
      TextView txtServiceFeeFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFeeFourth == null) {
        break missingId;
      }

      id = R.id.txt_step;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txt_you_can_change;
      TextView txtYouCanChange = ViewBindings.findChildViewById(rootView, id);
      if (txtYouCanChange == null) {
        break missingId;
      }

      // layout_auto_regular_fee is searched a second time; the search finds the same view as
      // before, and bindInputField is applied to it again for the standardFeeInput name.
      id = R.id.layout_auto_regular_fee;
      View standardFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (standardFeeInput == null) {
        break missingId;
      }
      FormBinding binding_standardFeeInput = FormBinding.bindInputField(standardFeeInput);

      id = R.id.average_minutes_text;
      TextView averageMinutesText = ViewBindings.findChildViewById(rootView, id);
      if (averageMinutesText == null) {
        break missingId;
      }

      // Repeats the layout_auto_follow_up_fee lookup made earlier for layoutAutoFollowUpFee.
      id = R.id.layout_auto_follow_up_fee;
      View followUpFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (followUpFeeInput == null) {
        break missingId;
      }
      FormBinding binding_followUpFeeInput = FormBinding.bindInputField(followUpFeeInput);

      id = R.id.follow_up_within_day_text;
      TextView followUpWithinDayText = ViewBindings.findChildViewById(rootView, id);
      if (followUpWithinDayText == null) {
        break missingId;
      }

      id = R.id.discount_container;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      // Repeats the layout_auto_discounted_followup_fee lookup made earlier for
      // layoutAutoDiscountedFollowupFee.
      id = R.id.layout_auto_discounted_followup_fee;
      View followUpDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (followUpDiscountInput == null) {
        break missingId;
      }
      FormBinding binding_followUpDiscountInput = FormBinding.bindInputField(followUpDiscountInput);

      id = R.id.follow_up_within_day_layout;
      ConstraintLayout followUpWithinDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUpWithinDayLayout == null) {
        break missingId;
      }

      id = R.id.follow_up_discount_layout;
      ConstraintLayout followUpDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUpDiscountLayout == null) {
        break missingId;
      }

      // standard_discount_input is a new id, not a repeat; layout_auto_discount_regular_fee is
      // searched again further on for discountedFeeInput.
      id = R.id.standard_discount_input;
      View standardDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (standardDiscountInput == null) {
        break missingId;
      }
      FormBinding binding_standardDiscountInput = FormBinding.bindInputField(standardDiscountInput);

      id = R.id.expiry_label;
      TextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.expiry_container;
      ConstraintLayout expiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiryContainer == null) {
        break missingId;
      }

      id = R.id.expiry_date_container;
      ConstraintLayout expiryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateContainer == null) {
        break missingId;
      }

      id = R.id.expiry_date_text;
      TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      // Repeats the layout_auto_discount_regular_fee lookup made earlier for
      // layoutAutoDiscountRegularFee.
      id = R.id.layout_auto_discount_regular_fee;
      View discountedFeeInput = ViewBindings.findChildViewById(rootView, id);
      if (discountedFeeInput == null) {
        break missingId;
      }
      FormBinding binding_discountedFeeInput = FormBinding.bindInputField(discountedFeeInput);

      id = R.id.fee_dropdown;
      View feeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (feeDropdown == null) {
        break missingId;
      }
      FormBinding binding_feeDropdown = FormBinding.bindInputField(feeDropdown);

      id = R.id.follow_up_fee_dropdown;
      View followUpFeeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (followUpFeeDropdown == null) {
        break missingId;
      }
      FormBinding binding_followUpFeeDropdown = FormBinding.bindInputField(followUpFeeDropdown);

      id = R.id.option_dropdown;
      View optionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (optionDropdown == null) {
        break missingId;
      }
      FormBinding binding_optionDropdown = FormBinding.bindInputField(optionDropdown);

      id = R.id.extra_option_dropdown;
      View extraOptionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionDropdown == null) {
        break missingId;
      }
      FormBinding binding_extraOptionDropdown = FormBinding.bindInputField(extraOptionDropdown);

      id = R.id.discount_options;
      ConstraintLayout discountOptions = ViewBindings.findChildViewById(rootView, id);
      if (discountOptions == null) {
        break missingId;
      }

      id = R.id.discount_section;
      ConstraintLayout discountSection = ViewBindings.findChildViewById(rootView, id);
      if (discountSection == null) {
        break missingId;
      }

      // Repeats the spinner_within_duration lookup; it succeeded earlier, so it succeeds again and
      // returns the same spinner.
      id = R.id.spinner_within_duration;
      MaterialSpinner followUpDuration = ViewBindings.findChildViewById(rootView, id);
      if (followUpDuration == null) {
        break missingId;
      }

      // Repeats the spinner_select_waiting_time lookup, returning the spinner already held for
      // spinnerSelectWaitingTime.
      id = R.id.spinner_select_waiting_time;
      MaterialSpinner waitingTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeSpinner == null) {
        break missingId;
      }

      id = R.id.discount_expiry_input;
      TextView discountExpiryInput = ViewBindings.findChildViewById(rootView, id);
      if (discountExpiryInput == null) {
        break missingId;
      }

      // From here the four fee bindings use their own ids, so a layout without standard_fee,
      // follow_up_fee, standard_fee_discount or follow_up_fee_discount fails here even though the
      // layout_auto includes were found.
      id = R.id.standard_fee;
      View standardFee = ViewBindings.findChildViewById(rootView, id);
      if (standardFee == null) {
        break missingId;
      }
      FormBinding binding_standardFee = FormBinding.bindInputField(standardFee);

      id = R.id.follow_up_fee;
      View followUpFee = ViewBindings.findChildViewById(rootView, id);
      if (followUpFee == null) {
        break missingId;
      }
      FormBinding binding_followUpFee = FormBinding.bindInputField(followUpFee);

      id = R.id.standard_fee_discount;
      View standardFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (standardFeeDiscount == null) {
        break missingId;
      }
      FormBinding binding_standardFeeDiscount = FormBinding.bindInputField(standardFeeDiscount);

      id = R.id.follow_up_fee_discount;
      View followUpFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (followUpFeeDiscount == null) {
        break missingId;
      }
      FormBinding binding_followUpFeeDiscount = FormBinding.bindInputField(followUpFeeDiscount);

      id = R.id.follow_up_within_day;
      MaterialSpinner followUpWithinDay = ViewBindings.findChildViewById(rootView, id);
      if (followUpWithinDay == null) {
        break missingId;
      }

      id = R.id.average_waiting_minutes;
      MaterialSpinner averageWaitingMinutes = ViewBindings.findChildViewById(rootView, id);
      if (averageWaitingMinutes == null) {
        break missingId;
      }

      // Reached only after all 54 lookups succeed. The arguments follow the constructor's order,
      // so the repeated lookups pass the same view, or a binding over it, under two names. The
      // cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentConsultationBinding((ScrollView) rootView, btnProceedNext, clFeeFlowUp, discountedUntilDate, imgBackButton, imgTick, layoutAttention, binding_layoutAutoRegularFee, binding_layoutAutoFollowUpFee, binding_layoutAutoDiscountRegularFee, binding_layoutAutoDiscountedFollowupFee, layoutDiscountOpt, llCheckIWillChangeFee, spinnerDiscountAmountValidUntil, spinnerSelectWaitingTime, spinnerWithinDuration, txtFloatingLabel2, txtFollowUpExpiresAt, txtFollowupFeeSecond, txtRegularServiceFee, txtServiceFee, txtServiceFeeSecond, txtServiceFeeThird, txtServiceFeeFourth, txtStep, txtYouCanChange, binding_standardFeeInput, averageMinutesText, binding_followUpFeeInput, followUpWithinDayText, discountContainer, binding_followUpDiscountInput, followUpWithinDayLayout, followUpDiscountLayout, binding_standardDiscountInput, expiryLabel, expiryContainer, expiryDateContainer, expiryDateText, binding_discountedFeeInput, binding_feeDropdown, binding_followUpFeeDropdown, binding_optionDropdown, binding_extraOptionDropdown, discountOptions, discountSection, followUpDuration, waitingTimeSpinner, discountExpiryInput, binding_standardFee, binding_followUpFee, binding_standardFeeDiscount, binding_followUpFeeDiscount, followUpWithinDay, averageWaitingMinutes);
    }
    // Only a break reaches this point, so id is the first lookup that failed; getResourceName
    // gives its package:type/entry name for the message, such as one ending in id/standard_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever gets a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
