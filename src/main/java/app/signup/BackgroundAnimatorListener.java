package app.signup;

import android.animation.Animator;
import android.graphics.Color;

import app.databinding.SplashBinding;
import checks.Preconditions2;

/**
 * Only the start event matters: the splash background is set to white as the animation begins; the
 * other callbacks do nothing.
 */
public final class BackgroundAnimatorListener implements Animator.AnimatorListener {
    public final SplashFragment host;

    public BackgroundAnimatorListener(SplashFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Preconditions2.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Preconditions2.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Preconditions2.checkParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Preconditions2.checkParameter(animator, "animator");
        ((SplashBinding) this.host.getBinding()).background.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
}
