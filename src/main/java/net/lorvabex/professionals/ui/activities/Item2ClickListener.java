package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the second dashboard item to DashboardActivity.onCLickItem2 through doClick.
 */
public final class Item2ClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public Item2ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onCLickItem2();
    }
}
