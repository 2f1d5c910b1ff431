package app.databinding;

import android.widget.TextView;


import androidx.viewbinding.ViewBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Base for the edit-personal-info binding under the names its save click reads: the doctor's form
 * (personalInfo) with its inputs and the district and area pickers, and the patient's form
 * (patientInfo) with its email field's layout; and under the names the save result reads, the
 * doctor's title picker and email (details) and the patient's email (contact).
 */
public abstract class DistrictBinding implements ViewBinding {
    public final PersonalInfo personalInfo;
    public final PatientInfo patientInfo;
    public final Contact contact;
    public final Details details;

    protected DistrictBinding(PersonalInfo personalInfo, PatientInfo patientInfo, Contact contact,
            Details details) {
        this.personalInfo = personalInfo;
        this.patientInfo = patientInfo;
        this.contact = contact;
        this.details = details;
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

    /** The patient's contact part: the email field's layout and the slot of a dialog spinner. */
    public static final class Contact {
        public final InputLayout inputLayout;
        public final TextInputLayout emailText;

        public Contact(InputLayout inputLayout, TextInputLayout emailText) {
            this.inputLayout = inputLayout;
            this.emailText = emailText;
        }
    }

    /**
     * The hidden spinner a dialog spinner opens; these forms have none, so it is null until one is
     * set, and the save result clears it.
     */
    public static final class InputLayout {
        public SmartMaterialSpinner<String> hiddenSpinner;
    }

    /** The doctor's details part: the title picker (a DTSpinner) and the email field. */
    public static final class Details {
        public final net.lorvabex.professionals.customs.DTSpinner titleSpinner;
        public final ServerErrorField emailLayout;

        public Details(net.lorvabex.professionals.customs.DTSpinner titleSpinner, ServerErrorField emailLayout) {
            this.titleSpinner = titleSpinner;
            this.emailLayout = emailLayout;
        }
    }

    /** A custom field that shows the server's error for a key of its {"field": ["message"]} answer. */
    public static final class ServerErrorField {
        private final BiConsumer<JSONObject, String> serverError;

        public ServerErrorField(BiConsumer<JSONObject, String> serverError) {
            this.serverError = serverError;
        }

        public void setServerError(JSONObject errors, String key) {
            serverError.accept(errors, key);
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
