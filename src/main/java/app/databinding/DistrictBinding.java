package app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Base for the edit-personal-info binding under the names its save click reads: the doctor's form
 * (personalInfo) with its inputs and the district and area pickers, and the patient's form
 * (patientInfo) with its email field's layout.
 */
public abstract class DistrictBinding implements ViewBinding {
    public final PersonalInfo personalInfo;
    public final PatientInfo patientInfo;

    protected DistrictBinding(PersonalInfo personalInfo, PatientInfo patientInfo) {
        this.personalInfo = personalInfo;
        this.patientInfo = patientInfo;
    }

    /** The doctor's form: the title picker, the name and contact fields, the email and the pickers. */
    public static final class PersonalInfo {
        public final TextField titleInput;
        public final TextView firstNameInput;
        public final TextView lastNameInput;
        public final TextView contactNoInput;
        public final TextField emailInput;
        public final TextInputLayout districtLayout;
        public final TextInputLayout areaThanaLayout;

        public PersonalInfo(TextField titleInput, TextView firstNameInput, TextView lastNameInput,
                TextView contactNoInput, TextField emailInput, TextInputLayout districtLayout,
                TextInputLayout areaThanaLayout) {
            this.titleInput = titleInput;
            this.firstNameInput = firstNameInput;
            this.lastNameInput = lastNameInput;
            this.contactNoInput = contactNoInput;
            this.emailInput = emailInput;
            this.districtLayout = districtLayout;
            this.areaThanaLayout = areaThanaLayout;
        }
    }

    /** The patient's form: the email field's layout. */
    public static final class PatientInfo {
        public final TextInputLayout emailLayout;

        public PatientInfo(TextInputLayout emailLayout) {
            this.emailLayout = emailLayout;
        }
    }

    /** A custom field (title picker, email box) read as text and given an error message. */
    public static final class TextField {
        private final Supplier<String> text;
        private final Consumer<String> errorMessage;

        public TextField(Supplier<String> text, Consumer<String> errorMessage) {
            this.text = text;
            this.errorMessage = errorMessage;
        }

        public String getText() {
            return text.get();
        }

        public void setErrorMessage(String message) {
            errorMessage.accept(message);
        }
    }
}
