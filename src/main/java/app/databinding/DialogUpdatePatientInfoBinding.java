/*
 * Gives typed access to the patient-info dialog's views. inflate loads layout
 * dialog_update_patient_info and hands its root to bind, which finds 18 views by id in order and
 * throws with the name of the first missing one. The constructor stores those 18 views and then
 * fills twelve alias fields from the same parameters, so each alias is the very object of its
 * source. spDay, spMonth and spYear each stand under three names, and the age fields,
 * spSubDistrict, spBloodGroup and spProfession under two each.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for layout dialog_update_patient_info: holds the views it names, found by id.
 */
public final class DialogUpdatePatientInfoBinding implements ViewBinding {
  /**
   * Public and typed ConstraintLayout; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView, not a Button, so the view at btn_close must be an image, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbIDoNotKnowDate;

  @NonNull
  public final MaterialEditText etAgeDay;

  @NonNull
  public final MaterialEditText etAgeMonth;

  @NonNull
  public final MaterialEditText etAgeYear;

  @NonNull
  public final MaterialEditText etPatientWeight;

  /**
   * ConstraintLayout Group helpers. Setting a group's visibility changes that of every view the
   * group references, so callers can show or hide a set of fields with one call.
   */
  @NonNull
  public final Group groupAgeMonth;

  @NonNull
  public final Group groupDayMonthYear;

  @NonNull
  public final MaterialSpinner spBloodGroup;

  @NonNull
  public final MaterialSpinner spDay;

  @NonNull
  public final MaterialSpinner spDistrict;

  @NonNull
  public final MaterialSpinner spMonth;

  @NonNull
  public final MaterialSpinner spProfession;

  @NonNull
  public final MaterialSpinner spSubDistrict;

  @NonNull
  public final MaterialSpinner spYear;

  @NonNull
  public final TextView tvDateOfBirthTitle;

  @NonNull
  public final TextView tvDobChangeWarning;

  /** The same view as {@link #etAgeYear}, under the name other callers use. */
  @NonNull
  public final MaterialEditText ageYearsInput;

  /** The same view as {@link #etAgeMonth}, under the name other callers use. */
  @NonNull
  public final MaterialEditText ageMonthsInput;

  /** The same view as {@link #etAgeDay}, under the name other callers use. */
  @NonNull
  public final MaterialEditText ageDaysInput;

  /** The same view as {@link #spDay}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthDayInput;

  /** The same view as {@link #spMonth}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthMonthInput;

  /** The same view as {@link #spYear}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner birthYearInput;

  /** The same view as {@link #spSubDistrict}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner spinnerSubDistrict;

  /** The same view as {@link #spDay}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner dobDayInput;

  /** The same view as {@link #spMonth}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner dobMonthInput;

  /** The same view as {@link #spYear}, under the name other callers use. */
  @NonNull
  public final MaterialSpinner dobYearInput;

  /** The same view as {@link #spBloodGroup}, under the name the blood-group text setter uses. */
  @NonNull
  public final MaterialSpinner detailField;

  /** The same view as {@link #spProfession}, under the name the profession text setter uses. */
  @NonNull
  public final MaterialSpinner outputField;

  /**
   * Public and unchecked, so direct callers can pass nulls despite the NonNull marks. It takes
   * only the 18 found views and derives every alias from them.
   */
  public DialogUpdatePatientInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull Button btnSubmit, @NonNull CheckBox cbIDoNotKnowDate, @NonNull MaterialEditText etAgeDay, @NonNull MaterialEditText etAgeMonth, @NonNull MaterialEditText etAgeYear, @NonNull MaterialEditText etPatientWeight, @NonNull Group groupAgeMonth, @NonNull Group groupDayMonthYear, @NonNull MaterialSpinner spBloodGroup, @NonNull MaterialSpinner spDay, @NonNull MaterialSpinner spDistrict, @NonNull MaterialSpinner spMonth, @NonNull MaterialSpinner spProfession, @NonNull MaterialSpinner spSubDistrict, @NonNull MaterialSpinner spYear, @NonNull TextView tvDateOfBirthTitle, @NonNull TextView tvDobChangeWarning) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cbIDoNotKnowDate = cbIDoNotKnowDate;
    this.etAgeDay = etAgeDay;
    this.etAgeMonth = etAgeMonth;
    this.etAgeYear = etAgeYear;
    this.etPatientWeight = etPatientWeight;
    this.groupAgeMonth = groupAgeMonth;
    this.groupDayMonthYear = groupDayMonthYear;
    this.spBloodGroup = spBloodGroup;
    this.spDay = spDay;
    this.spDistrict = spDistrict;
    this.spMonth = spMonth;
    this.spProfession = spProfession;
    this.spSubDistrict = spSubDistrict;
    this.spYear = spYear;
    this.tvDateOfBirthTitle = tvDateOfBirthTitle;
    this.tvDobChangeWarning = tvDobChangeWarning;
    // Aliases read parameters, not other fields, so each is bound to its source even though they
    // are assigned after the originals. spDay feeds both birthDayInput and dobDayInput, and
    // likewise for month and year.
    this.ageYearsInput = etAgeYear;
    this.ageMonthsInput = etAgeMonth;
    this.ageDaysInput = etAgeDay;
    this.birthDayInput = spDay;
    this.birthMonthInput = spMonth;
    this.birthYearInput = spYear;
    this.spinnerSubDistrict = spSubDistrict;
    this.dobDayInput = spDay;
    this.dobMonthInput = spMonth;
    this.dobYearInput = spYear;
    // detailField gets the blood-group spinner and outputField gets the profession spinner; both
    // keep the MaterialSpinner type.
    this.detailField = spBloodGroup;
    this.outputField = spProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout held in the public rootView field.
    return rootView;
  }

  @NonNull
  public static DialogUpdatePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given a parent's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePatientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, addView attaches the root afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePatientInfoBinding bind(@NonNull View rootView) {
    // The 0 is overwritten by the first lookup's id before any break can happen, so the report
    // always names an id that was actually tried.
    int id = 0;
    // A break leaves id at the view that failed; only a complete pass reaches the return inside
    // the block.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_i_do_not_know_date;
      CheckBox cbIDoNotKnowDate = ViewBindings.findChildViewById(rootView, id);
      if (cbIDoNotKnowDate == null) {
        break missingId;
      }

      id = R.id.et_age_day;
      MaterialEditText etAgeDay = ViewBindings.findChildViewById(rootView, id);
      if (etAgeDay == null) {
        break missingId;
      }

      id = R.id.et_age_month;
      MaterialEditText etAgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (etAgeMonth == null) {
        break missingId;
      }

      id = R.id.et_age_year;
      MaterialEditText etAgeYear = ViewBindings.findChildViewById(rootView, id);
      if (etAgeYear == null) {
        break missingId;
      }

      id = R.id.et_patient_weight;
      MaterialEditText etPatientWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPatientWeight == null) {
        break missingId;
      }

      id = R.id.group_age_month;
      Group groupAgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupAgeMonth == null) {
        break missingId;
      }

      id = R.id.group_day_month_year;
      Group groupDayMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (groupDayMonthYear == null) {
        break missingId;
      }

      id = R.id.sp_blood_group;
      MaterialSpinner spBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (spBloodGroup == null) {
        break missingId;
      }

      id = R.id.sp_day;
      MaterialSpinner spDay = ViewBindings.findChildViewById(rootView, id);
      if (spDay == null) {
        break missingId;
      }

      id = R.id.sp_district;
      MaterialSpinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.sp_month;
      MaterialSpinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.sp_profession;
      MaterialSpinner spProfession = ViewBindings.findChildViewById(rootView, id);
      if (spProfession == null) {
        break missingId;
      }

      id = R.id.sp_sub_district;
      MaterialSpinner spSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spSubDistrict == null) {
        break missingId;
      }

      id = R.id.sp_year;
      MaterialSpinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tv_date_of_birth_title;
      TextView tvDateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirthTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids above, so a missing warning
      // text is reported with the entry tvDobChangeWarning.
      id = R.id.tvDobChangeWarning;
      TextView tvDobChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDobChangeWarning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException. The twelve aliases are not passed here because the constructor derives
      // them.
      return new DialogUpdatePatientInfoBinding((ConstraintLayout) rootView, btnClose, btnSubmit, cbIDoNotKnowDate, etAgeDay, etAgeMonth, etAgeYear, etPatientWeight, groupAgeMonth, groupDayMonthYear, spBloodGroup, spDay, spDistrict, spMonth, spProfession, spSubDistrict, spYear, tvDateOfBirthTitle, tvDobChangeWarning);
    }
    // Reached only through a break. getResourceName gives package:id/entry, for example with the
    // entry sp_year when the year spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
