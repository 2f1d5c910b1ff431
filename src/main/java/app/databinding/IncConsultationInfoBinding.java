/*
 * Inflates inc_consultation_info and binds its seventeen TextViews. They are title and value pairs
 * for average consultation time, doctor code, join at and patient attend, plus fee, previous,
 * title and vat views for both the consultation and follow-up fees, and a follow-up within view.
 * bind searches the ids in field order inside a labeled block, recording each id before its
 * lookup, so the first absent view breaks out and is named in a NullPointerException. Only when
 * all are found does it cast the root to ConstraintLayout and construct the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the fee and facts block of the doctor profile's info tab (layout
 * inc_consultation_info, included as inc_consultation_info).
 */
public final class IncConsultationInfoBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvgConsultationTime;

  @NonNull
  public final TextView tvAvgConsultationTimeTitle;

  @NonNull
  public final TextView tvConsultationFee;

  @NonNull
  public final TextView tvConsultationFeePrevious;

  @NonNull
  public final TextView tvConsultationFeeTitle;

  @NonNull
  public final TextView tvConsultationFeeVat;

  @NonNull
  public final TextView tvDoctorCode;

  @NonNull
  public final TextView tvDoctorCodeTitle;

  @NonNull
  public final TextView tvFollowupFee;

  @NonNull
  public final TextView tvFollowupFeePrevious;

  @NonNull
  public final TextView tvFollowupFeeTitle;

  @NonNull
  public final TextView tvFollowupFeeVat;

  @NonNull
  public final TextView tvFollowupWithin;

  @NonNull
  public final TextView tvJoinAt;

  @NonNull
  public final TextView tvJoinAtTitle;

  @NonNull
  public final TextView tvPatientAttend;

  @NonNull
  public final TextView tvPatientAttendTitle;

  /**
   * Stores each view as given. Inside this file bind is its only caller and passes only views it
   * has found.
   */
  public IncConsultationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvgConsultationTime,
      @NonNull TextView tvAvgConsultationTimeTitle,
      @NonNull TextView tvConsultationFee,
      @NonNull TextView tvConsultationFeePrevious,
      @NonNull TextView tvConsultationFeeTitle,
      @NonNull TextView tvConsultationFeeVat,
      @NonNull TextView tvDoctorCode,
      @NonNull TextView tvDoctorCodeTitle,
      @NonNull TextView tvFollowupFee,
      @NonNull TextView tvFollowupFeePrevious,
      @NonNull TextView tvFollowupFeeTitle,
      @NonNull TextView tvFollowupFeeVat,
      @NonNull TextView tvFollowupWithin,
      @NonNull TextView tvJoinAt,
      @NonNull TextView tvJoinAtTitle,
      @NonNull TextView tvPatientAttend,
      @NonNull TextView tvPatientAttendTitle) {
    this.rootView = rootView;
    this.tvAvgConsultationTime = tvAvgConsultationTime;
    this.tvAvgConsultationTimeTitle = tvAvgConsultationTimeTitle;
    this.tvConsultationFee = tvConsultationFee;
    this.tvConsultationFeePrevious = tvConsultationFeePrevious;
    this.tvConsultationFeeTitle = tvConsultationFeeTitle;
    this.tvConsultationFeeVat = tvConsultationFeeVat;
    this.tvDoctorCode = tvDoctorCode;
    this.tvDoctorCodeTitle = tvDoctorCodeTitle;
    this.tvFollowupFee = tvFollowupFee;
    this.tvFollowupFeePrevious = tvFollowupFeePrevious;
    this.tvFollowupFeeTitle = tvFollowupFeeTitle;
    this.tvFollowupFeeVat = tvFollowupFeeVat;
    this.tvFollowupWithin = tvFollowupWithin;
    this.tvJoinAt = tvJoinAt;
    this.tvJoinAtTitle = tvJoinAtTitle;
    this.tvPatientAttend = tvPatientAttend;
    this.tvPatientAttendTitle = tvPatientAttendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncConsultationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and the inflater has no parent to
    // build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncConsultationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand when asked, so the view reaches
    // bind either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_consultation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all seventeen ids. The result either has every field set or the method
   * throws.
   */
  @NonNull
  public static IncConsultationInfoBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Each step writes id before searching, so on a break id names the absent view. For example,
    // if tv_doctor_code is missing, the six lookups before it succeed. The seventh breaks with id
    // equal to R.id.tv_doctor_code, and the ten after it are never searched.
    missingId: {
      id = R.id.tv_avg_consultation_time;
      TextView tvAvgConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_consultation_time_title;
      TextView tvAvgConsultationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgConsultationTimeTitle == null) {
        break missingId;
      }

      // The four consultation fee views follow: value, previous, title and vat, in that order.
      id = R.id.tv_consultation_fee;
      TextView tvConsultationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFee == null) {
        break missingId;
      }

      id = R.id.tv_consultation_fee_previous;
      TextView tvConsultationFeePrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFeePrevious == null) {
        break missingId;
      }

      id = R.id.tv_consultation_fee_title;
      TextView tvConsultationFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_consultation_fee_vat;
      TextView tvConsultationFeeVat = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationFeeVat == null) {
        break missingId;
      }

      id = R.id.tv_doctor_code;
      TextView tvDoctorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCode == null) {
        break missingId;
      }

      id = R.id.tv_doctor_code_title;
      TextView tvDoctorCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCodeTitle == null) {
        break missingId;
      }

      // The follow-up fee views mirror the consultation fee group, in the same order.
      id = R.id.tv_followup_fee;
      TextView tvFollowupFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupFee == null) {
        break missingId;
      }

      id = R.id.tv_followup_fee_previous;
      TextView tvFollowupFeePrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupFeePrevious == null) {
        break missingId;
      }

      id = R.id.tv_followup_fee_title;
      TextView tvFollowupFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_followup_fee_vat;
      TextView tvFollowupFeeVat = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupFeeVat == null) {
        break missingId;
      }

      id = R.id.tv_followup_within;
      TextView tvFollowupWithin = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupWithin == null) {
        break missingId;
      }

      // Join at and patient attend are each a value followed by its title.
      id = R.id.tv_join_at;
      TextView tvJoinAt = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAt == null) {
        break missingId;
      }

      id = R.id.tv_join_at_title;
      TextView tvJoinAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAtTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_attend;
      TextView tvPatientAttend = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAttend == null) {
        break missingId;
      }

      id = R.id.tv_patient_attend_title;
      TextView tvPatientAttendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAttendTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new IncConsultationInfoBinding((ConstraintLayout) rootView, tvAvgConsultationTime, tvAvgConsultationTimeTitle, tvConsultationFee, tvConsultationFeePrevious, tvConsultationFeeTitle, tvConsultationFeeVat, tvDoctorCode, tvDoctorCodeTitle, tvFollowupFee, tvFollowupFeePrevious, tvFollowupFeeTitle, tvFollowupFeeVat, tvFollowupWithin, tvJoinAt, tvJoinAtTitle, tvPatientAttend, tvPatientAttendTitle);
    }
    // Only reached by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
