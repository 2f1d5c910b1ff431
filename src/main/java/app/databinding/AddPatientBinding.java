package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for layout add_patient: holds the views it names, found by id.
 */
public final class AddPatientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgeOrDobLabel;

  @NonNull
  public final MaterialEditText etFullName;

  @NonNull
  public final CheckBox cbDobAge;

  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final MaterialEditText metAgeYear;

  @NonNull
  public final MaterialEditText metAgeMonth;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final MaterialSpinner spnDay;

  @NonNull
  public final MaterialSpinner spnMonth;

  @NonNull
  public final MaterialSpinner spnYear;

  @NonNull
  public final MaterialEditText etWeight;

  @NonNull
  public final MaterialSpinner spnGender;

  @NonNull
  public final MaterialSpinner spnRelationship;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /** The same view as {@link #etFullName}, under the name other callers use. */
  @NonNull
  public final MaterialEditText nameInput;

  /** The same view as {@link #etFullName}, under the name other callers use. */
  @NonNull
  public final MaterialEditText fullName;

  /** The same view as {@link #metAgeYear}, under the name other callers use. */
  @NonNull
  public final MaterialEditText yearsInput;

  /** The same view as {@link #metAgeYear}, under the name other callers use. */
  @NonNull
  public final MaterialEditText etAgeYears;

  /** The same view as {@link #metAgeYear}, under the name other callers use. */
  @NonNull
  public final MaterialEditText age;

  /** The same view as {@link #metAgeMonth}, under the name other callers use. */
  @NonNull
  public final MaterialEditText monthsInput;

  /** The same view as {@link #metAgeMonth}, under the name other callers use. */
  @NonNull
  public final MaterialEditText etAgeMonths;

  /** The same view as {@link #metAgeMonth}, under the name other callers use. */
  @NonNull
  public final MaterialEditText ageMonth;

  /** The same view as {@link #clDob}, under the name other callers use. */
  @NonNull
  public final ConstraintLayout layoutDateOfBirth;

  /** The same view as {@link #spnDay}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthDayInput;

  /** The same view as {@link #spnDay}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner etDobDay;

  /** The same view as {@link #spnDay}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner day;

  /** The same view as {@link #spnMonth}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthMonthInput;

  /** The same view as {@link #spnMonth}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner etDobMonth;

  /** The same view as {@link #spnMonth}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner month;

  /** The same view as {@link #spnYear}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthYearInput;

  /** The same view as {@link #spnYear}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner etDobYear;

  /** The same view as {@link #spnYear}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner year;

  /** The same view as {@link #etWeight}, under the name other callers use. */
  @NonNull
  public final MaterialEditText weightInput;

  /** The same view as {@link #etWeight}, under the name other callers use. */
  @NonNull
  public final MaterialEditText weight;

  /** The same view as {@link #spnGender}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner genderInput;

  /** The same view as {@link #spnGender}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner gender;

  /** The same view as {@link #spnRelationship}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner relationshipInput;

  /** The same view as {@link #spnRelationship}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner relationship;

  public AddPatientBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgeOrDobLabel, @NonNull MaterialEditText etFullName, @NonNull CheckBox cbDobAge, @NonNull ConstraintLayout layoutAge, @NonNull MaterialEditText metAgeYear, @NonNull MaterialEditText metAgeMonth, @NonNull ConstraintLayout clDob, @NonNull MaterialSpinner spnDay, @NonNull MaterialSpinner spnMonth, @NonNull MaterialSpinner spnYear, @NonNull MaterialEditText etWeight, @NonNull MaterialSpinner spnGender, @NonNull MaterialSpinner spnRelationship, @NonNull Button btnCancel, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.tvAgeOrDobLabel = tvAgeOrDobLabel;
    this.etFullName = etFullName;
    this.cbDobAge = cbDobAge;
    this.layoutAge = layoutAge;
    this.metAgeYear = metAgeYear;
    this.metAgeMonth = metAgeMonth;
    this.clDob = clDob;
    this.spnDay = spnDay;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.etWeight = etWeight;
    this.spnGender = spnGender;
    this.spnRelationship = spnRelationship;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.nameInput = etFullName;
    this.fullName = etFullName;
    this.yearsInput = metAgeYear;
    this.etAgeYears = metAgeYear;
    this.age = metAgeYear;
    this.monthsInput = metAgeMonth;
    this.etAgeMonths = metAgeMonth;
    this.ageMonth = metAgeMonth;
    this.layoutDateOfBirth = clDob;
    this.birthDayInput = spnDay;
    this.etDobDay = spnDay;
    this.day = spnDay;
    this.birthMonthInput = spnMonth;
    this.etDobMonth = spnMonth;
    this.month = spnMonth;
    this.birthYearInput = spnYear;
    this.etDobYear = spnYear;
    this.year = spnYear;
    this.weightInput = etWeight;
    this.weight = etWeight;
    this.genderInput = spnGender;
    this.gender = spnGender;
    this.relationshipInput = spnRelationship;
    this.relationship = spnRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatientBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.tv_age_or_dob_label;
      TextView tvAgeOrDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeOrDobLabel == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      MaterialEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.cb_dob_age;
      CheckBox cbDobAge = ViewBindings.findChildViewById(rootView, id);
      if (cbDobAge == null) {
        break missingId;
      }

      id = R.id.layout_age;
      ConstraintLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.met_age_year;
      MaterialEditText metAgeYear = ViewBindings.findChildViewById(rootView, id);
      if (metAgeYear == null) {
        break missingId;
      }

      id = R.id.met_age_month;
      MaterialEditText metAgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (metAgeMonth == null) {
        break missingId;
      }

      id = R.id.cl_dob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.spn_day;
      MaterialSpinner spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }

      id = R.id.spn_month;
      MaterialSpinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spn_year;
      MaterialSpinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.et_weight;
      MaterialEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.spn_gender;
      MaterialSpinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.spn_relationship;
      MaterialSpinner spnRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spnRelationship == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new AddPatientBinding((ConstraintLayout) rootView, tvAgeOrDobLabel, etFullName, cbDobAge, layoutAge, metAgeYear, metAgeMonth, clDob, spnDay, spnMonth, spnYear, etWeight, spnGender, spnRelationship, btnCancel, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
