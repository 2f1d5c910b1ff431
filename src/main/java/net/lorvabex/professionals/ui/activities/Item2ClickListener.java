/*
 * Sends debounced taps on the dashboard's second item container, cl_item_2, to the activity's item
 * 2 handler; DashboardActivity_ViewBinding creates and attaches it.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class Item2ClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public Item2ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCLickItem2();
    }
}
