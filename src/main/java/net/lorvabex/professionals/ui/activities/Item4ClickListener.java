/*
 * Sends debounced taps on the dashboard's fourth item container, cl_item_4, to the activity's item
 * 4 handler; DashboardActivity_ViewBinding creates and attaches it.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class Item4ClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public Item4ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCLickItem4();
    }
}
