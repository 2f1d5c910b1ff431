/*
 * Gives typed access to the clinic form's views. inflate loads layout clinic_fragment and hands
 * its root to bind, which finds each required view by id and either returns a binding holding them
 * or throws naming the first id it could not find. Several fields are found by the same id and so
 * hold the same view object: spinner_district backs spinnerDistrict, thanaInput, districtInput and
 * districtSpinner; spinner_thana backs spinnerThana, thanaSpinner, areaThanaInput and
 * subDistrictSpinner; et_clinic_name backs etClinicName, clinicNameInput and nameInput;
 * et_house_no backs etHouseNo and addressInput. searchInput is not looked up by id but read from
 * the thana spinner's spinner field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for the add/edit clinic form (layout clinic_fragment). The form and its listeners
 * name the same fields differently: the name, address, district and area fields each stand under
 * several names here, and searchInput is the area field's own text box.
 */
public final class ClinicFragmentBinding implements ViewBinding {
  /**
   * The layout's root, handed out by getRoot. bind casts the inflated root to ScrollView, so the
   * layout's top view must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBackButton;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final MaterialEditText etClinicName;

  @NonNull
  public final MaterialEditText etHouseNo;

  /** The road number field, which the form's hint and edit mode fill beside the house number. */
  @NonNull
  public final MaterialEditText etRoadNo;

  @NonNull
  public final MaterialSpinner spinnerDistrict;

  /**
   * The spinner found by spinner_thana. It is looked up before searchInput, which bind takes from
   * this spinner's spinner field.
   */
  @NonNull
  public final MaterialSpinner spinnerThana;

  /**
   * Found by the spinner_district id in bind, so it is the same object as spinnerDistrict.
   */
  @NonNull
  public final MaterialSpinner thanaInput;

  /**
   * Found by spinner_thana, so it is the same object as spinnerThana; a change through either name
   * shows in both.
   */
  @NonNull
  public final MaterialSpinner thanaSpinner;

  /**
   * Found by et_clinic_name, as are etClinicName and nameInput, so all three are one view.
   */
  @NonNull
  public final MaterialEditText clinicNameInput;

  /**
   * Found by et_house_no, so it is the same object as etHouseNo; the road number stays in the
   * separate etRoadNo.
   */
  @NonNull
  public final MaterialEditText addressInput;

  @NonNull
  public final MaterialEditText nameInput;

  /**
   * Found by spinner_district, so it is the same object as spinnerDistrict and districtSpinner.
   */
  @NonNull
  public final MaterialSpinner districtInput;

  /**
   * Found by spinner_thana, so it is the same object as spinnerThana and subDistrictSpinner.
   */
  @NonNull
  public final MaterialSpinner areaThanaInput;

  @NonNull
  public final MaterialSpinner districtSpinner;

  @NonNull
  public final MaterialSpinner subDistrictSpinner;

  /**
   * Not found by id: bind reads it from spinnerThana.spinner, so it is whatever text box that
   * spinner holds when bind runs.
   */
  @NonNull
  public final AutoCompleteTextView searchInput;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The alias arguments are filled by bind with objects it has already found.
   */
  private ClinicFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSave,
      @NonNull ImageView imgBackButton,
      @NonNull TextView txtStep,
      @NonNull TextView txtHeading,
      @NonNull MaterialEditText etClinicName,
      @NonNull MaterialEditText etHouseNo,
      @NonNull MaterialEditText etRoadNo,
      @NonNull MaterialSpinner spinnerDistrict,
      @NonNull MaterialSpinner spinnerThana,
      @NonNull MaterialSpinner thanaInput,
      @NonNull MaterialSpinner thanaSpinner,
      @NonNull MaterialEditText clinicNameInput,
      @NonNull MaterialEditText addressInput,
      @NonNull MaterialEditText nameInput,
      @NonNull MaterialSpinner districtInput,
      @NonNull MaterialSpinner areaThanaInput,
      @NonNull MaterialSpinner districtSpinner,
      @NonNull MaterialSpinner subDistrictSpinner,
      @NonNull AutoCompleteTextView searchInput) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBackButton = imgBackButton;
    this.txtStep = txtStep;
    this.txtHeading = txtHeading;
    this.etClinicName = etClinicName;
    this.etHouseNo = etHouseNo;
    this.etRoadNo = etRoadNo;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerThana = spinnerThana;
    this.thanaInput = thanaInput;
    this.thanaSpinner = thanaSpinner;
    this.clinicNameInput = clinicNameInput;
    this.addressInput = addressInput;
    this.nameInput = nameInput;
    this.districtInput = districtInput;
    this.areaThanaInput = areaThanaInput;
    this.districtSpinner = districtSpinner;
    this.subDistrictSpinner = subDistrictSpinner;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ClinicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent still supplies layout
    // params and the root is added by hand below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.clinic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicFragmentBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block reports exactly that view. Reaching the return at the end
    // means every lookup succeeded.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.txt_step;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.et_clinic_name;
      MaterialEditText etClinicName = ViewBindings.findChildViewById(rootView, id);
      if (etClinicName == null) {
        break missingId;
      }

      id = R.id.et_house_no;
      MaterialEditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.et_road_no;
      MaterialEditText etRoadNo = ViewBindings.findChildViewById(rootView, id);
      if (etRoadNo == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      MaterialSpinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinner_thana;
      MaterialSpinner spinnerThana = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThana == null) {
        break missingId;
      }

      // A second spinner_district lookup in the same tree returns the view already found as
      // spinnerDistrict, so thanaInput is that same spinner.
      id = R.id.spinner_district;
      MaterialSpinner thanaInput = ViewBindings.findChildViewById(rootView, id);
      if (thanaInput == null) {
        break missingId;
      }

      id = R.id.spinner_thana;
      MaterialSpinner thanaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thanaSpinner == null) {
        break missingId;
      }

      id = R.id.et_clinic_name;
      MaterialEditText clinicNameInput = ViewBindings.findChildViewById(rootView, id);
      if (clinicNameInput == null) {
        break missingId;
      }

      // et_house_no again, so addressInput receives the object already bound as etHouseNo.
      id = R.id.et_house_no;
      MaterialEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.et_clinic_name;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      MaterialSpinner districtInput = ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }

      id = R.id.spinner_thana;
      MaterialSpinner areaThanaInput = ViewBindings.findChildViewById(rootView, id);
      if (areaThanaInput == null) {
        break missingId;
      }

      id = R.id.spinner_district;
      MaterialSpinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_thana;
      MaterialSpinner subDistrictSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subDistrictSpinner == null) {
        break missingId;
      }

      // id is set to spinner_thana first so that, if the spinner holds no text box, the error
      // names the thana spinner's id. spinnerThana.spinner must therefore be non-null by the time
      // bind runs.
      id = R.id.spinner_thana;
      AutoCompleteTextView searchInput = spinnerThana.spinner;
      if (searchInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView. Arguments
      // follow the constructor's parameter order, and the alias arguments repeat objects found
      // above.
      return new ClinicFragmentBinding((ScrollView) rootView, btnSave, imgBackButton, txtStep, txtHeading, etClinicName, etHouseNo, etRoadNo, spinnerDistrict, spinnerThana, thanaInput, thanaSpinner, clinicNameInput, addressInput, nameInput, districtInput, areaThanaInput, districtSpinner, subDistrictSpinner, searchInput);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name in the
    // form package:id/entry; for example, a missing save button is reported with the entry
    // btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
