package runnables;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import net.lorvabex.professionals.R;

/**
 * The delayed "show" of the activity bases (kind 3): puts the fragment in the activity's container in place of the
 * current one, without a back-stack entry.
 */
public final class FragmentShowRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public FragmentShowRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        FragmentActivity activity = (FragmentActivity) this.target;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.fragment_container, (Fragment) this.argument, (String) this.extra);
        transaction.commitAllowingStateLoss();
    }
}
