/*
 * Inflates fragment_splash and binds its root, a Lottie animation view and a version text. The
 * root ConstraintLayout is stored twice, as rootView and as background, because the layout's root
 * view is the background. The other two views are found with findViewById and cast without null
 * checks, so an absent id leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_splash (the root is the "background" view).
 */
public final class FragmentSplashBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout background;

    public final LottieAnimationView splashAnimation;

    public final TextView txtVersion;

    public FragmentSplashBinding(ConstraintLayout rootView, ConstraintLayout background,
            LottieAnimationView splashAnimation, TextView txtVersion) {
        this.rootView = rootView;
        this.background = background;
        this.splashAnimation = splashAnimation;
        this.txtVersion = txtVersion;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent from which to build the root's
        // layout params, and the result is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View root) {
        // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        ConstraintLayout background = (ConstraintLayout) root;
        return new FragmentSplashBinding(background, background,
                (LottieAnimationView) root.findViewById(R.id.splash_animation),
                (TextView) root.findViewById(R.id.txt_version));
    }
}
