/*
 * Reacts when a view gains focus, with the mode given at construction picking the target. Modes 0
 * and 1 open the suggestion dropdowns of a ConsultationFragment's follow-up fee and follow-up
 * discount fields. Any other mode serves a FrequencyFragment. There, focus on an empty frequency
 * field refills the frequency list from the fragment's stored items and shows it, or hides it when
 * there are none. In that mode every focus gain also clears the fragment's frequencySelected flag.
 */
package app.consultation2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseFragmentNewViewBinding;
import api2.BaseRecyclerAdapter;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FragmentConsultationBinding;
import app.patientinfo.dialog.FrequencyFragment;

import java.util.ArrayList;

import net.lorvabex.professionals.R;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * This is typed as a plain Fragment because the modes use different fragment types. A mode
     * given the wrong fragment type fails at the cast with ClassCastException.
     */
    public final Fragment fragment;

    public DropdownFocusListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        switch (mode) {
            case 0:
                BaseFragmentNewViewBinding this$0 = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only a focus gain opens the dropdown; losing focus does nothing here.
                if (hasFocus) {
                    ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpFeeInput.editText).showDropDown();
                }
                break;
            case 1:
                BaseFragmentNewViewBinding this$1 = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                if (hasFocus) {
                    ViewBinding binding = this$1.binding;
                    Intrinsics.checkNotNull(binding);
                    ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpDiscountInput.editText).showDropDown();
                }
                break;
            default:
                FrequencyFragment frequencyFragment = (FrequencyFragment) this.fragment;
                Intrinsics.checkNotNullParameter(frequencyFragment, "this$0");
                if (hasFocus) {
                    CharSequence text = ((EditText) frequencyFragment.findCachedView(R.id.et_frequency)).getText();
                    boolean textEmpty;
                    // A null text counts as empty too. If the field already holds text, the list
                    // is left as it is.
                    if (text == null || text.length() == 0) {
                        textEmpty = true;
                    } else {
                        textEmpty = false;
                    }

                    if (textEmpty) {
                        ArrayList items = frequencyFragment.frequencyItems;
                        boolean noItems;
                        // A null item list is treated like an empty one, and both hide the list
                        // view.
                        if (items != null && !items.isEmpty()) {
                            noItems = false;
                        } else {
                            noItems = true;
                        }

                        if (noItems) {
                            ((RecyclerView) frequencyFragment.findCachedView(R.id.rv_frequency)).setVisibility(View.GONE);
                        } else {
                            BaseRecyclerAdapter adapter = frequencyFragment.frequencyAdapter;
                            // With no adapter set, the list view is still made visible, but its
                            // rows are not refreshed.
                            if (adapter != null) {
                                // Cleared first, so a repeated focus shows each item once.
                                adapter.clearItems();
                                adapter.addItemList(frequencyFragment.frequencyItems);
                            }

                            ((RecyclerView) frequencyFragment.findCachedView(R.id.rv_frequency)).setVisibility(View.VISIBLE);
                        }
                    }
                }

                // This runs on every focus gain in this mode, even when the field already holds
                // text and the list was not touched.
                if (hasFocus) {
                    frequencyFragment.frequencySelected = false;
                }
        }
    }
}
