/*
 * Handles the password form's clicks by action code. Code 0 swaps to the password form and 1 steps
 * the hidden tap sequence toward switchServer(1). Any other code validates the email-or-phone and
 * password fields and, when both are filled, logs in through the shared AuthApi with a
 * RoleLoginCallback.
 */
package app.auth;

import android.content.Context;
import android.view.View;

import api2.BaseApiClient;
import app.api.AuthApi;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
public final class AuthenticationSubmitClickListener implements View.OnClickListener {

    public final AuthenticationFragment fragment;
    public final int action;
    public AuthenticationSubmitClickListener(AuthenticationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action){

            case 0:
                FragmentAuthenticationBinding view = fragment.getBinding();
                Intrinsics.checkNotNull(view);
                view.authUsingPhoneOnly.getRoot().setVisibility(View.GONE);
                view.authUsingPass.getRoot().setVisibility(View.VISIBLE);
                break;

            case 1:

                // As in the sibling listeners, a tap counts only while the timer runs and
                // remainingSeconds is 3. lockCount at 1 triggers switchServer(1), any other value
                // is incremented, and a tap outside that state calls resetLockout.
                if (fragment.isTimerRunning && fragment.remainingSeconds == 3){
                    if (fragment.lockCount == 1) {
                        fragment.switchServer(1);
                    }else{
                        fragment.lockCount++;
                    }

                } else{
                    fragment.resetLockout();
                }

                break;


            default:

                FragmentAuthenticationBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);

                // countriesJson receives the email-or-phone text and selectedCountryCode the
                // password; login passes them in that order.
                fragment.countriesJson =  String.valueOf(binding.authUsingPass.etEmailPhone.getText());
                fragment.selectedCountryCode =  String.valueOf(binding.authUsingPass.etPassword.getText());

                binding.authUsingPhoneOnly.etOtherSource.binding.label.getText();

                // Each empty field falls back to a string resource when the fragment holds no
                // custom message. Both checks always run, so both errors can show at once, and
                // focus ends on the email field because its request comes last.
                if (fragment.selectedCountryCode.length() == 0) {
                    binding.authUsingPass.tilPassword.setError(
                            fragment.passwordRequiredMessage == null || fragment.passwordRequiredMessage.isEmpty()
                                    ? fragment.context.getString(R.string.label_enter_your_password)
                                    : fragment.passwordRequiredMessage);
                    binding.authUsingPass.tilPassword.requestFocus();
                } else {
                    // This method only ever sets isEmailMode and isCountryLoaded to true, so a
                    // flag set by an earlier submit stays set here.
                    fragment.isEmailMode = true;
                }

                if (fragment.countriesJson.length() == 0) {
                    binding.authUsingPass.tilEmailPhone.setError(
                            fragment.emailErrorMessage == null || fragment.emailErrorMessage.isEmpty()
                                    ? fragment.context.getString(R.string.error_enter_email_phone)
                                    : fragment.emailErrorMessage);
                    binding.authUsingPass.tilEmailPhone.requestFocus();
                }else{
                    fragment.isCountryLoaded = true;
                }

                if(fragment.countriesJson.length() > 0) {
                    if (fragment.selectedCountryCode.length() > 0) {
                        if (fragment.isCountryLoaded && fragment.isEmailMode) {

                            Context context = fragment.context;
                            Intrinsics.checkNotNull(context);
                            // AuthApi is created once, under the class lock with a second check,
                            // and its context is replaced with the current one on every submit.
                            if (AuthApi.instance == null) {
                                synchronized (AuthApi.class) {
                                    if (AuthApi.instance == null) {
                                        AuthApi.instance = new AuthApi(context);
                                    }
                                }
                            }
                            BaseApiClient apiClient = AuthApi.instance;
                            Intrinsics.checkNotNull(apiClient);
                            apiClient.setContext(context);
                            AuthApi authApi = AuthApi.instance;
                            if (authApi != null) {
                                authApi.login(fragment.countriesJson, fragment.selectedCountryCode, new RoleLoginCallback(fragment));
                            }
                        } else {
                            // The toast shows invalidInputMessage when it is set, and the resource
                            // text otherwise.
                            ToastUtils.showErrorToast(fragment.getContext(),
                                    fragment.invalidInputMessage == null || fragment.invalidInputMessage.isEmpty()
                                            ? fragment.context.getString(R.string.label_inputs_are_invalid)
                                            : fragment.invalidInputMessage);
                        }
                    }
                }

                break;



        }
    }
}
