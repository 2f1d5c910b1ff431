/*
 * Shared click listener for ConsultationFragment whose action is fixed by the clickType given at
 * construction. A value of 0 toggles the discount options, 1 reads the fee dropdown text and opens
 * the breakdown dialog, and 2 and 3 open the option and extra-option dropdowns. Any other value
 * also toggles the discount options. Each branch other than the toggle reads the fragment's
 * binding at click time, and checkNotNull throws if it is null, so clicks must arrive while the
 * fragment's view exists.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AutoCompleteTextView;

import api2.BaseFragmentNewViewBinding;
import app.databinding.FragmentConsultationBinding;
import androidx.viewbinding.ViewBinding;
public final class ButtonClickListener implements View.OnClickListener {
    private static final int CLICK_TOGGLE_DISCOUNT = 0;
    private static final int CLICK_FEE_BREAKDOWN = 1;
    private static final int CLICK_SHOW_OPTION_DROPDOWN = 2;
    private static final int CLICK_SHOW_EXTRA_OPTION_DROPDOWN = 3;
    public final ConsultationFragment fragment;
    /**
     * Selects the branch in onClick. Values outside 0 to 3 fall through to the default branch.
     */
    public final int clickType;

     public ButtonClickListener(ConsultationFragment fragment, int  clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case CLICK_TOGGLE_DISCOUNT:
                ConsultationFragment consultationFragment = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(consultationFragment, "this$0");
                consultationFragment.toggleDiscountOptions();
                return;
            case CLICK_FEE_BREAKDOWN:
                ConsultationFragment consultationFragment2 = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(consultationFragment2, "this$0");
                ViewBinding binding = consultationFragment2.binding;
                Intrinsics.checkNotNull(binding);
                double d2 = 0.0;
                // An empty field gives a fee of 0.0 instead of a parse error, and text such as
                // "500" gives 500.0. Non-numeric text makes Double.parseDouble throw
                // NumberFormatException.
                if ((((AutoCompleteTextView) ((FragmentConsultationBinding) binding).feeDropdown.autoCompleteView).getText().toString().length() == 0)) {
                    d2 = 0.0;
                } else {
                    ViewBinding feeBinding = consultationFragment2.binding;
                    Intrinsics.checkNotNull(feeBinding);
                    d2 = Double.parseDouble(((AutoCompleteTextView) ((FragmentConsultationBinding) feeBinding).feeDropdown.autoCompleteView).getText().toString());
                }
                consultationFragment2.showBreakdownDialog(d2, "Follow-up fee");
                return;
            case CLICK_SHOW_OPTION_DROPDOWN:
                // The cast to the base class is only a way to reach its binding field. That
                // binding is then cast to FragmentConsultationBinding, so it must be of that type
                // or a ClassCastException follows.
                BaseFragmentNewViewBinding baseFragment = (BaseFragmentNewViewBinding) this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ViewBinding optionBinding = baseFragment.binding;
                Intrinsics.checkNotNull(optionBinding);
                ((AutoCompleteTextView) ((FragmentConsultationBinding) optionBinding).optionDropdown.autoCompleteView).showDropDown();
                return;

            case CLICK_SHOW_EXTRA_OPTION_DROPDOWN:
                BaseFragmentNewViewBinding baseFragment2 = (BaseFragmentNewViewBinding) this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                ViewBinding extraOptionBinding = baseFragment2.binding;
                Intrinsics.checkNotNull(extraOptionBinding);
                ((AutoCompleteTextView) ((FragmentConsultationBinding) extraOptionBinding).extraOptionDropdown.autoCompleteView).showDropDown();
                return;
            // Reached for any clickType other than 0 to 3, and behaves exactly like
            // CLICK_TOGGLE_DISCOUNT.
            default:
                ConsultationFragment consultationFragment3 = (ConsultationFragment) this.fragment;
                Intrinsics.checkNotNullParameter(consultationFragment3, "this$0");
                consultationFragment3.toggleDiscountOptions();

        }

    }
}
