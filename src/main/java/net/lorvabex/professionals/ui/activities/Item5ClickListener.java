/*
 * Sends debounced taps on the dashboard's fifth item container, cl_item_5, to the activity's item
 * 5 handler; DashboardActivity_ViewBinding creates and attaches it.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class Item5ClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public Item5ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCLickItem5();
    }
}
