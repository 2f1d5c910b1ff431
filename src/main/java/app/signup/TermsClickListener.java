/*
 * Click handler on the sign-up screen, picked by mode. Mode 0 opens the legals dialog with
 * argument l set to 0. Mode 1 toggles the terms acceptance flag and swaps the check image to
 * match, and any other mode submits the form.
 */
package app.signup;


import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import net.lorvabex.professionals.R;

import api2.BaseFragmentNewViewBinding;

import app.databinding.CountryCodeBinding;

import dialogs.LegalsDialog;
import androidx.core.content.ContextCompat;

public final class TermsClickListener implements View.OnClickListener {

    public final int mode;
    public final SignUpFragment owner;


    public TermsClickListener(SignUpFragment signUpFragment, int mode) {
        this.mode = mode;
        this.owner = signUpFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseFragmentNewViewBinding fragment = this.owner;


                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                Fragment dialogFragment = new LegalsDialog();
                // The value 0 under key "l" sets this dialog apart from the one the resend-timer
                // handler opens with 2.
                bundle.putInt("l", 0);
                dialogFragment.setArguments(bundle);
                fragment.showLegalsDialog(dialogFragment);
                break;
            case 1:
                SignUpFragment owner2 = this.owner;


                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The flag is flipped first and the new value picks the drawable, so the image
                // shows the state after this click. For example, false becomes true with the
                // selected drawable, and true becomes false with the unselected one.
                boolean accepted = !owner2.termsAccepted;
                owner2.termsAccepted = accepted;
                ViewBinding viewBinding = owner2.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                ImageView imageView = ((CountryCodeBinding) viewBinding).termsCheckImage;
                if (accepted) {
                    Intrinsics.checkNotNull(imageView);
                    // Both drawable lookups need the fragment's context. A null context fails the
                    // check before the image changes, though the flag has already been flipped.
                    Context context = owner2.context;
                    Intrinsics.checkNotNull(context);
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_terms_privacy_button));
                    return;
                }
                Intrinsics.checkNotNull(imageView);
                Context context2 = owner2.context;
                Intrinsics.checkNotNull(context2);
                imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.unselected_terms_privacy_button));
                break;
            default:
                SignUpFragment signUpFragment2 = this.owner;

                Intrinsics.checkNotNullParameter(signUpFragment2, "this$0");
                signUpFragment2.onSubmitClicked();
        }
    }

}
