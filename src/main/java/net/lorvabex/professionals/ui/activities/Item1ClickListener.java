/*
 * Sends debounced taps on the dashboard's first item container, cl_item_1, to the activity's item
 * 1 handler; DashboardActivity_ViewBinding creates and attaches it.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class Item1ClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public Item1ClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCLickItem1();
    }
}
