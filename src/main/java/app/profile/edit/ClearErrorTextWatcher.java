/*
 * Clears the error on the contact form's message field each time its text changes, so an earlier
 * validation error goes away while the user edits. The other two watcher callbacks do nothing.
 */
package app.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FragmentContactUsBinding;

public final class ClearErrorTextWatcher implements TextWatcher {
    public final ContactUsFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        androidx.viewbinding.ViewBinding binding = this.fragment.binding;
        // Throws NullPointerException when the fragment's binding is null, so the watcher must
        // only fire while the fragment's view exists.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((FragmentContactUsBinding) binding).tilMessage.setError(null);
    }

    public ClearErrorTextWatcher(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
