/*
 * Hides the validation error on a MaterialEditText as soon as its text is edited, by turning error
 * display off after every change; the other two TextWatcher hooks do nothing.
 */
package app.ui.validation;

import android.text.Editable;
import android.text.TextWatcher;

import xyz.arifz.materialedittext.MaterialEditText;

public final class ErrorClearingWatcher implements TextWatcher {

    public ErrorClearingWatcher(MaterialEditText input) {
        this.input = input;
    }

    public final MaterialEditText input;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        input.setErrorEnabled(false);
    }
}
