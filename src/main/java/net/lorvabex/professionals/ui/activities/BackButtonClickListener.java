package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
/**
 * Forwards back button clicks from DebouncingOnClickListener.doClick to
 * DashboardActivity.onClickBackButton, holding the activity strongly.
 */
public final class BackButtonClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public BackButtonClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickBackButton();
    }
}
