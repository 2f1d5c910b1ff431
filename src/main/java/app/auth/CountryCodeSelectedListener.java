/*
 * Keeps the fragment's defaultCountryCode in step with the country-code spinner; the OTP request
 * later sends this value.
 */
package app.auth;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.models.ModelCountryCode;

public final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AuthenticationFragment fragment;
    public CountryCodeSelectedListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
        AuthenticationFragment fragment = this.fragment;
        ArrayList<ModelCountryCode> countryCodes = fragment.countryCodes;
        Intrinsics.checkNotNull(countryCodes);
        // position indexes fragment.countryCodes directly, so that list must be in the same order
        // as the spinner's adapter; a null list or a null code throws.
        String code = countryCodes.get(position).getCountryCode();
        Intrinsics.checkNotNull(code);
        fragment.defaultCountryCode = code;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
