package net.lorvabex.professionals.ui.activities;

import binding.DebouncedClickListener;

/**
 * Forwards clicks on the dashboard alert layout to DashboardActivity.onClickPatientAlertLayout
 * through DebouncedClickListener.doClick.
 */
public final class AlertLayoutClickListener extends DebouncedClickListener {
    public final DashboardActivity activity;

    public AlertLayoutClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // binding.DebouncedClickListener
    public final void doClick() {
        this.activity.onClickPatientAlertLayout();
    }
}
