/*
 * Handles three kinds of click on the consultation screen, picked by the action code given at
 * construction: 0 opens a fee breakdown dialog for the standard fee, 1 shows or hides the discount
 * options panel, and any other value opens a date picker. Each branch reads or writes state held
 * on the shared ConsultationFragment, such as its view binding, discount flag, fee strings and
 * calendar. The fragment's view must still be bound when a click arrives.
 */
package app.consultation2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FragmentConsultationBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * One class serves several views, so each view needs its own instance built with the right action
 * code.
 */
public final class ConsultationClickListener implements View.OnClickListener {
    public final int action;

    public final ConsultationFragment fragment;

    public ConsultationClickListener(ConsultationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {

        switch (action) {
            case 0:
                ConsultationFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding binding = this$0.getBinding();
                Intrinsics.checkNotNull(binding);
                // An empty standard fee field gives a breakdown of 0.0 and is not parsed. Any
                // other text must be a number that Double.parseDouble accepts.
                boolean question = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).standardFeeInput.editText).getText().toString().length() == 0;
                double fieldValue = 0.0;
                if (!question) {
                    ViewBinding binding1 = this$0.getBinding();
                    Intrinsics.checkNotNull(binding1);
                    fieldValue = Double.parseDouble(((AutoCompleteTextView) ((FragmentConsultationBinding) binding1).standardFeeInput.editText).getText().toString());
                }
                this$0.showBreakdownDialog(fieldValue, "Consultation fee");
                break;
            case 1:
                ConsultationFragment owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // discountOptionsShown holds the panel's state before this click. When it is true
                // the panel is hidden, and when it is false the panel is shown.
                if (owner.discountOptionsShown) {
                    ViewBinding binding2 = owner.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentConsultationBinding) binding2).discountSection.setVisibility(View.GONE);
                    ViewBinding binding3 = owner.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    ((FragmentConsultationBinding) binding3).discountOptions.startAnimation(owner.slideDownAnimation);
                    ViewBinding binding4 = owner.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    ((FragmentConsultationBinding) binding4).discountOptions.setVisibility(View.GONE);
                    // Hiding the panel also clears both discount fee strings held on the fragment.
                    owner.discountedStandardFee = "";
                    owner.followUpDiscountFee = "";
                } else {
                    ViewBinding binding2 = owner.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((FragmentConsultationBinding) binding2).discountSection.setVisibility(View.VISIBLE);
                    ViewBinding binding3 = owner.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    ((FragmentConsultationBinding) binding3).discountOptions.startAnimation(owner.slideUpAnimation);
                    ViewBinding binding4 = owner.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    ((FragmentConsultationBinding) binding4).discountOptions.setVisibility(View.VISIBLE);
                }

                // The flag is flipped after either branch, so a second click undoes the first.
                owner.discountOptionsShown = !owner.discountOptionsShown;
                break;
            default:
                ConsultationFragment host = fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The fragment is passed to newInstance as the picker's date listener, so the
                // chosen date goes back to the fragment.
                host.awaitingDateSelection = true;
                Calendar calendar = host.calendar;
                Intrinsics.checkNotNull(calendar);
                // The picker opens on the fragment's calendar date. Calendar.MONTH is zero-based,
                // as newInstance also expects, so March is passed as 2.
                int year = calendar.get(Calendar.YEAR);
                Calendar calendar1 = host.calendar;
                Intrinsics.checkNotNull(calendar1);
                int month = calendar1.get(Calendar.MONTH);
                Calendar calendar2 = host.calendar;
                Intrinsics.checkNotNull(calendar2);
                host.datePicker = DatePickerDialog.newInstance(host, year, month, calendar2.get(Calendar.DAY_OF_MONTH));
                // If the fragment is not added, the picker is still created and stored but never
                // shown, and awaitingDateSelection stays true.
                if (host.isAdded()) {
                    DatePickerDialog picker = host.datePicker;
                    Intrinsics.checkNotNull(picker);
                    // the fragment's calendar, trimmed to midnight, becomes the earliest selectable date
                    Calendar current = host.calendar;
                    // A clone is passed, so any change the picker makes to its minimum date leaves
                    // the fragment's calendar untouched.
                    Calendar minDate = (Calendar) current.clone();
                    // The picker trims the date to midnight and refreshes its day view itself.
                    picker.setMinDate(minDate);
                    DialogFragment dialog = host.datePicker;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show(host.getParentFragmentManager(), "i");
                }
                break;
        }
    }
}
