package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the first dashboard item to DashboardActivity.onCLickItem1 through doClick.
 */
public final class Item1ClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public Item1ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onCLickItem1();
    }
}
