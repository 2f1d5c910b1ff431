/*
 * Carries debounced taps on the dashboard back button image into the activity;
 * DashboardActivity_ViewBinding builds one and attaches it to img_back_button.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
/**
 * Forwards back button clicks from DebouncingOnClickListener.doClick to
 * DashboardActivity.onClickBackButton, holding the activity strongly.
 */
public final class BackButtonClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public BackButtonClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        // The tapped view is ignored, since the handler takes no arguments.
        this.activity.onClickBackButton();
    }
}
