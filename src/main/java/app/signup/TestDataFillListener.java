/*
 * Click handler on the sign-in screen, picked by mode. Mode 0 counts taps in secondsLeft. From the
 * fifth tap on, when the configured environment is not LIVE, it fills the email and password
 * inputs with fixed test values. Other modes finish the tap gesture: the countdown resets unless
 * it is running with exactly three taps. Otherwise lastTapMillis counts up until it is 1, and then
 * the cache is cleared and the server switched with argument 0.
 */
package app.signup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import net.lorvabex.professionals.customs.MaterialEditText;

import app.databinding.SignInBinding;

import app.core.AppConfig;

public final class TestDataFillListener implements View.OnClickListener {
    public final SignInFragment owner;
    public final int mode;


    public TestDataFillListener(SignInFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SignInFragment owner = this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // secondsLeft works as a tap counter here and only grows. From 0, taps one to four
                // do nothing, the fifth makes it 5 and fills the form outside LIVE, and every
                // later tap fills it again.
                owner.secondsLeft++;
                if (owner.secondsLeft > 4 && AppConfig.getInstance().environment != AppConfig.Environment.LIVE) {
                    ViewBinding viewBinding = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding);
                    ((SignInBinding) viewBinding).emailInput.setText("tester@mail.example");
                    ViewBinding viewBinding2 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding2);
                    ((SignInBinding) viewBinding2).emailInput.setErrorMessage(null);
                    ViewBinding viewBinding3 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding3);
                    ((SignInBinding) viewBinding3).passwordInput.setText("TEST_PASSWORD");
                    ViewBinding viewBinding4 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding4);
                    ((SignInBinding) viewBinding4).passwordInput.setErrorMessage(null);
                    ViewBinding viewBinding5 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding5);
                    String text = ((SignInBinding) viewBinding5).emailInput.getText();
                    // The cursor is moved to the end of the filled email before the input gets
                    // focus.
                    if (text != null && text.length() > 0) {
                        ViewBinding viewBinding6 = owner.getBinding();
                        Intrinsics.checkNotNull(viewBinding6);
                        MaterialEditText materialEditText = ((SignInBinding) viewBinding6).emailInput;
                        ViewBinding viewBinding7 = owner.getBinding();
                        Intrinsics.checkNotNull(viewBinding7);
                        String text2 = ((SignInBinding) viewBinding7).emailInput.getText();
                        Intrinsics.checkNotNull(text2);
                        materialEditText.setSelection(text2.length());
                    }
                    ViewBinding viewBinding8 = owner.getBinding();
                    Intrinsics.checkNotNull(viewBinding8);
                    ((SignInBinding) viewBinding8).emailInput.requestFocus();
                    return;
                }
                return;

            default:
                SignInFragment owner2 = this.owner;

                Intrinsics.checkNotNullParameter(owner2, "this$0");

                if (!owner2.isCounting || owner2.tapCount != 3) {
                    owner2.resetCountdown();
                    return;
                } else if (owner2.lastTapMillis == 1) {
                    owner2.clearCacheAndSwitchServer(0);
                } else {
                    owner2.lastTapMillis += 1;
                }
        }
    }

}
