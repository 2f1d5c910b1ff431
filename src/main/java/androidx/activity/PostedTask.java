package androidx.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseFragment;

import net.lorvabex.professionals.R;

/**
 * The app's posted tasks that R8 merged into one Runnable, told apart by kind: 8 hides a medicine
 * search row's dosage-form icon after its image failed to load (INVISIBLE, so the row keeps its
 * space); 10 ends the signature screen's loading once the pad has been laid out.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                View icon = ((RecyclerView.ViewHolder) target).itemView.findViewById(R.id.iv_med_type);
                if (icon != null) {
                    icon.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 10:
                ((BaseFragment) target).hideLoading();
                break;
            default:
                break;
        }
    }
}
