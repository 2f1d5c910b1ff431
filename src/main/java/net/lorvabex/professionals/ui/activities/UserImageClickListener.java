package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards user image clicks to DashboardActivity.onClickUserImage, holding the activity for as
 * long as the listener lives.
 */
public final class UserImageClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public UserImageClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onClickUserImage();
    }
}
