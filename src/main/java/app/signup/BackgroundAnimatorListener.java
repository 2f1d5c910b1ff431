package app.signup;

import android.animation.Animator;
import android.graphics.Color;

import app.auth.AuthenticationFragment;
import app.databinding.FragmentSplashBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The splash background is set to white as the animation begins, and authentication replaces the
 * splash when it ends; the other callbacks do nothing.
 */
public final class BackgroundAnimatorListener implements Animator.AnimatorListener {
    public final SplashFragment host;

    public BackgroundAnimatorListener(SplashFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // When the animation ends the splash gives way to authentication, while attached.
        if (this.host.getActivity() != null) {
            this.host.replaceFragment(new AuthenticationFragment(), "AF");
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ((FragmentSplashBinding) this.host.getBinding()).background.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
}
