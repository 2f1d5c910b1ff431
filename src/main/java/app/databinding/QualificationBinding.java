/*
 * Binds the nine views of fragment_qualification and publishes each one under extra alias fields.
 * These are the degree, duration, passing-year, speciality and country pickers, the institute
 * field, the save button, the back icon and the title. bind, reached from both inflate overloads,
 * checks each id in turn and then calls the constructor, which is the only place the aliases are
 * set. Every alias points at the same view object as its source field, so state set through one
 * name is seen through all of them. The binding keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialDialogSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for the add/edit degree form (layout fragment_qualification). QualificationFragment
 * builds it itself through the public constructor.
 */
public final class QualificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialEditText etInstituteName;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final MaterialDialogSpinner spinnerCountry;

  @NonNull
  public final MaterialSpinner spinnerDegree;

  @NonNull
  public final MaterialSpinner spinnerDuration;

  @NonNull
  public final MaterialSpinner spinnerPassingYear;

  @NonNull
  public final MaterialSpinner spinnerSpeciality;

  @NonNull
  public final TextView txtTop;

  // The same views under the names the save handler (ClickHandler kind 23) reads them by.
  @NonNull
  public final MaterialSpinner degreeSpinner;

  @NonNull
  public final MaterialEditText institutionInput;

  @NonNull
  public final MaterialSpinner passingYearInput;

  @NonNull
  public final MaterialSpinner durationInput;

  @NonNull
  public final MaterialDialogSpinner countryInput;

  /**
   * Same object as additionalInfoLayout and spinnerSpeciality, so when the degree listener hides
   * that name, this spinner is hidden too.
   */
  @NonNull
  public final MaterialSpinner specialtySpinner;

  /** The same view as {@link #spinnerDegree}, under the name the degree item listener reads. */
  @NonNull
  public final MaterialSpinner qualificationInput;

  /** The same view as {@link #spinnerSpeciality}, under the name the degree item listener shows and hides. */
  @NonNull
  public final MaterialSpinner additionalInfoLayout;

  // The same views under the names the degree save's failure handler marks them by.
  @NonNull
  public final MaterialEditText instituteEditText;

  @NonNull
  public final MaterialSpinner passingYearSpinner;

  @NonNull
  public final MaterialSpinner durationSpinner;

  /**
   * Assigns each of the nine views to its own field and then to its aliases. spinnerDegree,
   * spinnerDuration, spinnerPassingYear, spinnerSpeciality and etInstituteName each get two more
   * names and spinnerCountry gets one, eleven aliases in all. Only references are stored, so a
   * caller building this directly must pass views of one layout for the aliases to match the
   * screen.
   */
  public QualificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull MaterialEditText etInstituteName, @NonNull ImageView imgBackButton,
      @NonNull MaterialDialogSpinner spinnerCountry, @NonNull MaterialSpinner spinnerDegree,
      @NonNull MaterialSpinner spinnerDuration, @NonNull MaterialSpinner spinnerPassingYear,
      @NonNull MaterialSpinner spinnerSpeciality, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etInstituteName = etInstituteName;
    this.imgBackButton = imgBackButton;
    this.spinnerCountry = spinnerCountry;
    this.spinnerDegree = spinnerDegree;
    this.spinnerDuration = spinnerDuration;
    this.spinnerPassingYear = spinnerPassingYear;
    this.spinnerSpeciality = spinnerSpeciality;
    this.txtTop = txtTop;
    // From here on only references are repeated; for example, a change made through
    // instituteEditText shows up when institutionInput or etInstituteName is read.
    this.degreeSpinner = spinnerDegree;
    this.institutionInput = etInstituteName;
    this.passingYearInput = spinnerPassingYear;
    this.durationInput = spinnerDuration;
    this.countryInput = spinnerCountry;
    this.specialtySpinner = spinnerSpeciality;
    this.qualificationInput = spinnerDegree;
    this.additionalInfoLayout = spinnerSpeciality;
    this.instituteEditText = etInstituteName;
    this.passingYearSpinner = spinnerPassingYear;
    this.durationSpinner = spinnerDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout's root rather than the parent;
    // attaching, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters; the first one that fails breaks
    // out with id still holding its resource, so the error names it and the later ids are not
    // checked.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.et_institute_name;
      MaterialEditText etInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (etInstituteName == null) {
        break missingId;
      }
      id = R.id.img_back_button;
      ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }
      id = R.id.spinner_country;
      // The country picker is a MaterialDialogSpinner, unlike the other four pickers; if the view
      // with this id is of another class, the generic lookup's result fails its cast here with
      // ClassCastException.
      MaterialDialogSpinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }
      id = R.id.spinner_degree;
      MaterialSpinner spinnerDegree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDegree == null) {
        break missingId;
      }
      id = R.id.spinner_duration;
      MaterialSpinner spinnerDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDuration == null) {
        break missingId;
      }
      id = R.id.spinner_passing_year;
      MaterialSpinner spinnerPassingYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPassingYear == null) {
        break missingId;
      }
      id = R.id.spinner_speciality;
      MaterialSpinner spinnerSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeciality == null) {
        break missingId;
      }
      id = R.id.txt_top;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QualificationBinding((ConstraintLayout) rootView, btnSave, etInstituteName,
          imgBackButton, spinnerCountry, spinnerDegree, spinnerDuration, spinnerPassingYear,
          spinnerSpeciality, txtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
