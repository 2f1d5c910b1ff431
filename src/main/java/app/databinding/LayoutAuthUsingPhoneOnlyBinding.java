/*
 * Holds the views of the phone-number login form: three country-code views, the phone input with
 * its TextInputLayout, the lead-source spinner with etOtherSource, the llNext container, and the
 * text views tvPp, tvTc and tvUsePassword. bind receives an inflated LinearLayout root and makes
 * twelve findViewById lookups to fill thirteen view fields, because otherInput is the same view as
 * etOtherSource. No lookup is checked, so any id absent from the layout becomes a null field
 * rather than an error.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

/**
 * View binding for layout layout_auth_using_phone_only (phone number for an OTP login).
 */
public final class LayoutAuthUsingPhoneOnlyBinding implements ViewBinding {

    /**
     * Public and also returned by getRoot; bind fills it by casting the root it was given.
     */
    public final LinearLayout rootView;

    /**
     * acCountryCode, msCountryCode and spCountryCode are three views of different types, each from
     * its own id; any of them is null if the layout lacks that id.
     */
    public final AutoCompleteTextView acCountryCode;

    public final MaterialEditText etOtherSource;

    /** The same view as {@link #etOtherSource}, under the name the lead-source listener reads. */
    public final MaterialEditText otherInput;

    public final TextInputEditText etPhoneNumber;

    public final LinearLayout llNext;

    public final MaterialSpinner msCountryCode;

    public final AppCompatSpinner spCountryCode;

    public final MaterialSpinner spinnerLeadSource;

    public final TextInputLayout tilCountryCode;

    public final TextInputLayout tilPhoneNumber;

    public final TextView tvPp;

    public final TextView tvTc;

    public final TextView tvUsePassword;

    public LayoutAuthUsingPhoneOnlyBinding(LinearLayout rootView, AutoCompleteTextView acCountryCode,
            MaterialEditText etOtherSource, TextInputEditText etPhoneNumber, LinearLayout llNext,
            MaterialSpinner msCountryCode, AppCompatSpinner spCountryCode, MaterialSpinner spinnerLeadSource,
            TextInputLayout tilCountryCode, TextInputLayout tilPhoneNumber, TextView tvPp, TextView tvTc,
            TextView tvUsePassword) {
        this.rootView = rootView;
        this.acCountryCode = acCountryCode;
        this.etOtherSource = etOtherSource;
        // Same reference as etOtherSource, so a listener or text set through either name reaches
        // the one view.
        this.otherInput = etOtherSource;
        this.etPhoneNumber = etPhoneNumber;
        this.llNext = llNext;
        this.msCountryCode = msCountryCode;
        this.spCountryCode = spCountryCode;
        this.spinnerLeadSource = spinnerLeadSource;
        this.tilCountryCode = tilCountryCode;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tvPp = tvPp;
        this.tvTc = tvTc;
        this.tvUsePassword = tvUsePassword;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutAuthUsingPhoneOnlyBinding bind(View root) {
        // None of the twelve lookups is checked. The MaterialEditText and MaterialSpinner casts
        // require the layout to declare those classes at their ids, or ClassCastException is
        // thrown.
        return new LayoutAuthUsingPhoneOnlyBinding((LinearLayout) root,
                (AutoCompleteTextView) root.findViewById(R.id.ac_country_code),
                (MaterialEditText) root.findViewById(R.id.et_other_source),
                (TextInputEditText) root.findViewById(R.id.et_phone_number),
                (LinearLayout) root.findViewById(R.id.ll_next),
                (MaterialSpinner) root.findViewById(R.id.ms_country_code),
                (AppCompatSpinner) root.findViewById(R.id.sp_country_code),
                (MaterialSpinner) root.findViewById(R.id.spinner_lead_source),
                (TextInputLayout) root.findViewById(R.id.til_country_code),
                (TextInputLayout) root.findViewById(R.id.til_phone_number),
                (TextView) root.findViewById(R.id.tv_pp),
                (TextView) root.findViewById(R.id.tv_tc),
                (TextView) root.findViewById(R.id.tv_use_password));
    }
}
