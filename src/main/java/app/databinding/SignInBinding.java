package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * The sign-in form's two inputs, as the sign-in listeners read them; FragmentSignInBinding holds
 * the rest of the screen.
 */
public class SignInBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialEditText emailInput;

    public final MaterialEditText passwordInput;

    public SignInBinding(ConstraintLayout rootView, MaterialEditText emailInput,
                         MaterialEditText passwordInput) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
