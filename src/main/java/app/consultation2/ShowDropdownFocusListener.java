/*
 * Opens the suggestion dropdown of a ConsultationFragment fee field when that field gains focus.
 * Mode 0 serves the standard fee field, and any other mode serves the discounted fee field.
 */
package app.consultation2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import api2.BaseFragmentNewViewBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FragmentConsultationBinding;

public final class ShowDropdownFocusListener implements View.OnFocusChangeListener {
    public final int mode;

    public final ConsultationFragment fragment;

    public ShowDropdownFocusListener(ConsultationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                BaseFragmentNewViewBinding this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a focus gain acts; losing focus does nothing here.
                if (hasFocus) {
                    ViewBinding binding = this$0.getBinding();
                    // The binding must still be set when focus arrives; a null binding fails this
                    // check with an exception.
                    Intrinsics.checkNotNull(binding);
                    ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).standardFeeInput.editText).showDropDown();
                }
                break;
            default:
                BaseFragmentNewViewBinding this$1 = this.fragment;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                if (hasFocus) {
                    ViewBinding binding = this$1.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).discountedFeeInput.editText).showDropDown();
                }
                break;
        }
    }
}
