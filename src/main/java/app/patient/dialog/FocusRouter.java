/*
 * Reacts to focus changes on the add-medicine fragment's instruction and frequency fields,
 * choosing the field by the kind number given to the constructor. Gaining focus clears the
 * fragment's instructionSelected flag. When the focused field is empty, it also runs an empty
 * search so the full list is offered.
 */
package app.patient.dialog;

import android.os.Parcelable;
import android.view.View;

import java.util.Objects;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;

public final class FocusRouter implements View.OnFocusChangeListener {
    public final int kind;
    public final EPrescriptionAddMedicineFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 handles the instruction field; every other kind handles the frequency field.
        switch (kind) {
            case 0: {
                EPrescriptionAddMedicineFragment fragment = this.fragment;
                // Only gaining focus clears the flag; losing focus leaves it unchanged, and the
                // empty-text check below also requires hasFocus.
                if (hasFocus) {
                    fragment.instructionSelected = false;
                }
                String text = fragment.instructionInput.getText().toString();
                // A field that already has text keeps its current filter, e.g. focusing on "tw"
                // runs no search.
                if (hasFocus && text.isEmpty()) {
                    fragment.filterInstructions("");
                }
                break;
            }
            default: {
                EPrescriptionAddMedicineFragment fragment = this.fragment;
                Parcelable.Creator<EPrescriptionAddMedicineFragment> creator = EPrescriptionAddMedicineFragment.CREATOR;
                Objects.requireNonNull(fragment);
                // An empty field on focus lists all frequencies through an empty search.
                if (hasFocus && fragment.frequencyInput.getText().toString().isEmpty()) {
                    fragment.searchFrequencies("");
                }
                if (hasFocus) {
                    fragment.instructionSelected = false;
                }
                break;
            }
        }
    }

    public FocusRouter(EPrescriptionAddMedicineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
