/*
 * Clears the error display of a MaterialSpinner once its text has changed, by disabling error on
 * its TextInputLayout; the before and during callbacks only check their text argument for null.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.customs.MaterialSpinner;

public final class SpinnerTextWatcher implements TextWatcher {

    public final MaterialSpinner spinner;

    public SpinnerTextWatcher(MaterialSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        TextInputLayout inputLayout = this.spinner.textInputLayout;
        // A null textInputLayout makes this throw a NullPointerException on the first edit, so it
        // must be set before any text changes.
        Intrinsics.checkNotNull(inputLayout);
        inputLayout.setErrorEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
