package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the fifth dashboard item to DashboardActivity.onCLickItem5 through doClick.
 */
public final class Item5ClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public Item5ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onCLickItem5();
    }
}
