/*
 * Click handler shared by two sign-up views and picked by mode. Mode 0 pops the fragment back
 * stack, and any other mode submits the sign-up form.
 */
package app.signup;


import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackNavigationListener implements View.OnClickListener {
    public final SignUpFragment owner;
    public final int mode;


    public BackNavigationListener(SignUpFragment signUpFragment, int mode) {
        this.mode = mode;
        this.owner = signUpFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Fragment fragment = this.owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Popping is skipped when the fragment is no longer added, since
                // requireFragmentManager throws when the fragment has no manager.
                if (fragment.isAdded()) {
                    fragment.requireFragmentManager().popBackStack();
                }
                break;
            default:
                SignUpFragment signUpFragment = this.owner;

                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                signUpFragment.onSubmitClicked();

        }
    }

}
