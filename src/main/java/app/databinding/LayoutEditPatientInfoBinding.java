/*
 * Binds a patient's edit-form views to fields: two input layouts for email and phone, two name
 * fields, three date-of-birth spinners and two date texts. inflate builds the layout with no
 * parent attachment, optionally adds it to the parent, then calls bind. bind finds all nine
 * children by id in a fixed order, throws naming the first one missing, and passes them by
 * position to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for a patient's personal details in the edit form: names, date of birth pickers, phone and email.
 */
public final class LayoutEditPatientInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and inputPhoneNumber hold the TextInputLayout wrappers, not the edit texts inside
     * them; the text is reached through the wrapper.
     */
    @NonNull
    public final TextInputLayout inputEmail;

    @NonNull
    public final TextInputLayout inputPhoneNumber;

    /**
     * The first and last name fields are the customs MaterialEditText, the same class the doctor
     * form uses for its email.
     */
    @NonNull
    public final MaterialEditText metFirstName;

    @NonNull
    public final MaterialEditText metLastName;

    /**
     * The day, month and year spinners are the customs MaterialSpinner, a different class from the
     * xyz.arifz one in LayoutEditDoctorInfoBinding. They are three separate fields; nothing here
     * joins them into a date.
     */
    @NonNull
    public final MaterialSpinner spnDay;

    @NonNull
    public final MaterialSpinner spnMonth;

    @NonNull
    public final MaterialSpinner spnYear;

    /**
     * txtDateOfBirth and txtDobHint are two separate text views, found under txt_date_of_birth and
     * txt_dob_hint.
     */
    @NonNull
    public final TextView txtDateOfBirth;

    @NonNull
    public final TextView txtDobHint;

    /**
     * Arguments are positional. The three spinners, the two input layouts, the two name fields and
     * the two texts each share a type, so swapping two of a pair compiles; bind passes them in
     * declaration order.
     */
    public LayoutEditPatientInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputPhoneNumber, @NonNull MaterialEditText metFirstName, @NonNull MaterialEditText metLastName, @NonNull MaterialSpinner spnDay, @NonNull MaterialSpinner spnMonth, @NonNull MaterialSpinner spnYear, @NonNull TextView txtDateOfBirth, @NonNull TextView txtDobHint) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
        this.metFirstName = metFirstName;
        this.metLastName = metLastName;
        this.spnDay = spnDay;
        this.spnMonth = spnMonth;
        this.spnYear = spnYear;
        this.txtDateOfBirth = txtDateOfBirth;
        this.txtDobHint = txtDobHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than the parent, so
        // bind gets the right view.
        View root = inflater.inflate(R.layout.layout_edit_patient_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditPatientInfoBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // A null lookup breaks out with id still set to that view's id. Only a full pass through
        // all nine lookups reaches the return.
        missingId: {
            id = R.id.input_email;
            TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }

            id = R.id.input_phone_number;
            TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumber == null) {
                break missingId;
            }

            id = R.id.met_first_name;
            MaterialEditText metFirstName = ViewBindings.findChildViewById(rootView, id);
            if (metFirstName == null) {
                break missingId;
            }

            id = R.id.met_last_name;
            MaterialEditText metLastName = ViewBindings.findChildViewById(rootView, id);
            if (metLastName == null) {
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

            id = R.id.txt_date_of_birth;
            TextView txtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (txtDateOfBirth == null) {
                break missingId;
            }

            id = R.id.txt_dob_hint;
            TextView txtDobHint = ViewBindings.findChildViewById(rootView, id);
            if (txtDobHint == null) {
                break missingId;
            }

            // The root itself has to be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutEditPatientInfoBinding((ConstraintLayout) rootView, inputEmail, inputPhoneNumber, metFirstName, metLastName, spnDay, spnMonth, spnYear, txtDateOfBirth, txtDobHint);
        }
        // Example: if spn_month is absent, the five earlier lookups and spn_day succeed. id then
        // becomes spn_month, and the exception message ends with package:id/spn_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
