package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the fourth dashboard item to DashboardActivity.onCLickItem4 through doClick.
 */
public final class Item4ClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public Item4ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onCLickItem4();
    }
}
