/*
 * Click listener for ConsultationFragment whose action comes from the clickType fixed at
 * construction. A value of 0 pops the back stack if the fragment is attached, 1 reads the
 * follow-up fee dropdown and opens the breakdown dialog with that amount, and 2 opens the fee
 * dropdown. Any other value opens the follow-up fee dropdown. Branches other than 0 read the
 * binding at click time and throw if it is null, so those clicks must arrive while the view
 * exists.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import api2.BaseFragmentNewViewBinding;
import app.databinding.FragmentConsultationBinding;
import androidx.viewbinding.ViewBinding;
public final class FragmentClickListener implements View.OnClickListener {
    // Event click types as constants
    private static final int CLICK_BACK = 0;
    private static final int CLICK_FEE_BREAKDOWN = 1;
    private static final int CLICK_SHOW_FEE_DROPDOWN = 2;
    public final ConsultationFragment fragment;
    public final int clickType;

    public FragmentClickListener(ConsultationFragment fragment, int  clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
          switch (clickType) {
            case CLICK_BACK:
                Fragment fragment = (Fragment) this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The guard is needed because getParentFragmentManager throws once the fragment is
                // detached, so a late click simply does nothing.
                if (fragment.isAdded()) {
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            case CLICK_FEE_BREAKDOWN:
                ConsultationFragment consultationFragment = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(consultationFragment, "this$0");
                ViewBinding binding = consultationFragment.binding;
                Intrinsics.checkNotNull(binding);
                double d2 = 0.0;
                // Empty text gives a fee of 0.0, and "250" gives 250.0. Non-numeric text makes
                // Double.parseDouble throw NumberFormatException.
                if ((((AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpFeeDropdown.autoCompleteView).getText().toString().length() == 0)) {
                    d2 = 0.0;
                } else {
                    ViewBinding feeBinding = consultationFragment.binding;
                    Intrinsics.checkNotNull(feeBinding);
                    d2 = Double.parseDouble(((AutoCompleteTextView) ((FragmentConsultationBinding) feeBinding).followUpFeeDropdown.autoCompleteView).getText().toString());
                }
                consultationFragment.showBreakdownDialog(d2, "Follow-up fee");
                return;
            case CLICK_SHOW_FEE_DROPDOWN:
                BaseFragmentNewViewBinding baseFragment = (BaseFragmentNewViewBinding) this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding dropdownBinding = baseFragment.binding;
                Intrinsics.checkNotNull(dropdownBinding);
                ((AutoCompleteTextView) ((FragmentConsultationBinding) dropdownBinding).feeDropdown.autoCompleteView).showDropDown();
                return;

            // Any clickType other than 0, 1 and 2 opens the follow-up fee dropdown.
            default:
                BaseFragmentNewViewBinding baseFragment2 = (BaseFragmentNewViewBinding) this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ViewBinding followUpBinding = baseFragment2.binding;
                Intrinsics.checkNotNull(followUpBinding);
                ((AutoCompleteTextView) ((FragmentConsultationBinding) followUpBinding).followUpFeeDropdown.autoCompleteView).showDropDown();
                return;
        }

    }
}
