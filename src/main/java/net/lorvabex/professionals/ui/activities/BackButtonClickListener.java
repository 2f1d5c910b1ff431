package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards back button clicks from DebouncedClickListener.doClick to
 * DashboardActivity.onClickBackButton, holding the activity strongly.
 */
public final class BackButtonClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public BackButtonClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onClickBackButton();
    }
}
