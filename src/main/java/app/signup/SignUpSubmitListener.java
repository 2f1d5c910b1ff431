/*
 * Click handler on the sign-in screen, picked by mode. Mode 0 reads the email and password inputs
 * and marks an empty field with an error. When both are filled, it sends a login request through
 * the shared AuthApi instance, and a LoginCallback handles the response. Other modes count taps on
 * the fragment's countdown. The other sign-in tap handlers check this same counter for a count of
 * three.
 */
package app.signup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;

import app.databinding.SignInBinding;

import app.api.AuthApi;

import api2.BaseApiClient;

import app.util.ToastUtils;

public final class SignUpSubmitListener implements View.OnClickListener {
    public final SignInFragment owner;
    public final int mode;


    public SignUpSubmitListener(SignInFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SignInFragment owner = this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewBinding viewBinding = owner.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                // String.valueOf turns a null input text into the string "null", so a null field
                // counts as filled.
                owner.email = String.valueOf(((SignInBinding) viewBinding).emailInput.getText());
                ViewBinding viewBinding2 = owner.getBinding();
                Intrinsics.checkNotNull(viewBinding2);
                owner.password = String.valueOf(((SignInBinding) viewBinding2).passwordInput.getText());
                // An empty password gets an error on the password input. The text comes from the
                // fragment's emailText when that is non-empty, otherwise from the enter-password
                // string resource.
                if (owner.password.length() == 0) {

                    ViewBinding viewBinding3 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding3);
                    MaterialEditText materialEditText = ((SignInBinding) viewBinding3).passwordInput;
                    String str = owner.emailText;
                    if (str == null || str.length() == 0) {
                        Context context = owner.context;
                        Intrinsics.checkNotNull(context);
                        str = context.getString(R.string.label_enter_your_password);
                    } else {
                        str = owner.emailText;
                    }
                    materialEditText.setErrorMessage(str);
                } else {
                    // A filled password sets isServerSwitching, which the login check below
                    // requires. Nothing in this handler clears it, so it stays set on later
                    // clicks.
                    owner.isServerSwitching = true;
                }

                // An empty email gets an error on the email input. The text comes from
                // passwordText when that is non-empty, otherwise from the enter-email string
                // resource. A filled email sets isTimerRunning.
                if (owner.email.length() == 0) {

                    ViewBinding viewBinding4 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding4);
                    MaterialEditText materialEditText2 = ((SignInBinding) viewBinding4).emailInput;
                    String str2 = owner.passwordText;
                    if (str2 == null || str2.length() == 0) {
                        Context context2 = owner.context;
                        Intrinsics.checkNotNull(context2);
                        str2 = context2.getString(R.string.label_enter_your_email_address);
                    } else {
                        str2 = owner.passwordText;
                    }
                    materialEditText2.setErrorMessage(str2);
                } else {
                    owner.isTimerRunning = true;
                }

                // Nothing is sent while either field is empty; the field errors set above are the
                // only feedback.
                if (owner.email.length() > 0 && owner.password.length() > 0) {


                    // The request needs both flags, which the filled fields have already set
                    // earlier in this same click.
                    if (owner.isTimerRunning && owner.isServerSwitching) {
                        Context context3 = owner.context;
                        Intrinsics.checkNotNull(context3);
                        // Creates the shared AuthApi on first use. It checks again inside the
                        // class lock so a caller that waited on the lock does not build a second
                        // instance.
                        if (AuthApi.instance == null) {
                            synchronized (AuthApi.class) {
                                if (AuthApi.instance == null) {
                                    AuthApi.instance = new AuthApi(context3);
                                }
                            }
                        }
                        BaseApiClient instance = AuthApi.instance;
                        Intrinsics.checkNotNull(instance);
                        // Each login points the shared client at this screen's context before the
                        // request is made.
                        instance.updateContext(context3);

                        AuthApi authApi = AuthApi.instance;
                        if (authApi != null) {
                            // Sends the credentials read at the start of this click. The response
                            // goes to a LoginCallback bound to this fragment.
                            authApi.login(owner.email, owner.password, new LoginCallback(owner));
                        }
                    } else {
                        Context context4 = owner.context;
                        String str3 = owner.serverText;
                        if (str3 == null || str3.length() == 0) {
                            Context context5 = owner.context;
                            Intrinsics.checkNotNull(context5);
                            str3 = context5.getString(R.string.label_inputs_are_invalid);
                        } else {
                            str3 = owner.serverText;
                        }
                        ToastUtils.showError(context4, str3);

                    }
                }
                return;

            default:
                SignInFragment owner2 = this.owner;

                Intrinsics.checkNotNullParameter(owner2, "this$0");
                int i3 = owner2.tapCount;
                // Same counting as on the sign-up screen: at 0 an idle timer starts and the tap is
                // counted, above 3 the countdown resets, and from 1 to 3 the tap is counted. This
                // handler only counts and leaves the three-tap action to the other sign-in
                // listeners.
                if (i3 == 0) {
                    CountDownTimer countDownTimer = owner2.countDownTimer;
                    if (countDownTimer != null && !owner2.isCounting) {
                        owner2.isCounting = true;
                        countDownTimer.start();
                    }
                    owner2.tapCount++;
                } else if (i3 > 3) {
                    owner2.resetCountdown();
                } else {
                    owner2.tapCount += 1;
                }
        }
    }

}
