/*
 * Resets error display on a MaterialEditText around each edit. Before the text changes, the card
 * layout's error area is enabled, and after it changes, setErrorMessage(null) is called, so every
 * edit passes through both steps in that order.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.customs.MaterialEditText;

import app.databinding.CardLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextWatcher implements TextWatcher {
    public final MaterialEditText editText;

    public EditTextWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(sequence, "charSequence");

        app.databinding.LayoutMaterialEditTextBinding binding = this.editText.binding;
        // If binding has not been assigned yet, this throws UninitializedPropertyAccessException
        // before the cast is reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputLayout) binding.card).setErrorEnabled(true);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        this.editText.setErrorMessage(null);
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(sequence, "charSequence");
    }
}
