/*
 * Turns a debounced click on the dashboard alert layout into the activity's alert handler;
 * DashboardActivity_ViewBinding creates one with the activity and sets it on that view.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
/**
 * Forwards clicks on the dashboard alert layout to DashboardActivity.onClickPatientAlertLayout
 * through DebouncingOnClickListener.doClick.
 */
public final class AlertLayoutClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction and kept for as long as the view holds this listener.
     */
    public final DashboardActivity activity;

    public AlertLayoutClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickPatientAlertLayout();
    }
}
