/*
 * Handles clicks on the authentication screen's phone form, choosing behaviour by the action code
 * fixed at construction. Code 0 opens the legals dialog, 1 validates the phone number and requests
 * an OTP, 2 counts quick taps that reveal the country-code spinner and steps a hidden tap
 * sequence, and any other code opens the country-code dropdown. All of this state lives on the
 * fragment, so several listener classes read and change the same counters.
 */
package app.auth;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
import dialogs.LegalsDialog;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialSpinner;

public final class AuthenticationFormClickListener implements View.OnClickListener {

    public final AuthenticationFragment fragment;
    public final int action;

    public AuthenticationFormClickListener(AuthenticationFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action){

            case 0:

                Bundle args = new Bundle();
                Fragment fragmentToShow = new LegalsDialog();
                args.putInt("l", 0);
                fragmentToShow.setArguments(args);
                this.fragment.showFragment(fragmentToShow, "fragment_legals_dialog");
                break;
            case 1:

                FragmentAuthenticationBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                CharSequence phoneInput = ((TextInputEditText)binding.authUsingPhoneOnly.etPhoneNumber).getText();
                Intrinsics.checkNotNull(phoneInput);
                // Only emptiness is checked: any non-empty text counts as valid and is sent as
                // typed.
                boolean isValid = phoneInput.length() != 0;

                if (!isValid) {
                    ((TextInputLayout)binding.authUsingPhoneOnly.tilPhoneNumber).setError(fragment.getContext().getString(R.string.label_your_phone_number_is_invalid));
                    ((TextInputLayout)binding.authUsingPhoneOnly.tilPhoneNumber).requestFocus();
                }

                if (isValid) {
                    AuthenticationViewModel viewModel = fragment.viewModel;
                    // A null viewModel throws UninitializedPropertyAccessException, so the
                    // fragment must have set it before this click.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // defaultCountryCode is whatever CountryCodeSelectedListener last stored, and
                    // the returned auth model replaces any earlier one on the view model.
                    String countryCode = fragment.defaultCountryCode;
                    String phoneNumber = String.valueOf(((TextInputEditText)binding.authUsingPhoneOnly.etPhoneNumber).getText());
                    viewModel.authModel = viewModel.authRepository.requestOtp(countryCode, phoneNumber);
                }

                break;

            case 2:

                // The two-second window runs from the first tap only, because lastRequestTime is
                // stamped only when the count is 0.
                if ((fragment.lastRequestTime + 2000)  < System.currentTimeMillis()){
                    fragment.retryCount = 0;
                }

                // Example: taps at 0, 500 and 1000 ms take retryCount 0→1→2. The third tap finds
                // 2, shows msCountryCode and zeroes lastRequestTime, so the next tap starts over
                // from 0.
                switch (fragment.retryCount) {
                    case 0:
                        fragment.lastRequestTime = System.currentTimeMillis();
                        fragment.retryCount++;
                        break;
                    case 2:
                        fragment.lastRequestTime =  0;

                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((MaterialSpinner)binding.authUsingPhoneOnly.msCountryCode).setVisibility(View.VISIBLE);

                        break;
                    default:
                        fragment.retryCount++;
                }

                // While the fragment's timer runs and remainingSeconds is exactly 3, a tap that
                // finds attemptCount at 1 calls switchServer(2), and any other value is
                // incremented. A tap at any other moment calls resetLockout.
                if (fragment.isTimerRunning && fragment.remainingSeconds == 3){
                    if (fragment.attemptCount == 1) {
                        fragment.switchServer(2);
                    }else{
                        fragment.attemptCount++;
                    }

                } else{
                    fragment.resetLockout();
                }
                break;

            default:

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((AppCompatSpinner)binding.authUsingPhoneOnly.spCountryCode).performClick();

                break;
        }
    }
}
