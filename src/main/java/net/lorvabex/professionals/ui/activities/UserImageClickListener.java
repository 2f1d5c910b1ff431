/*
 * Passes debounced taps on the dashboard user image, img_user, to the activity's user image
 * handler; DashboardActivity_ViewBinding constructs and attaches it.
 */
package net.lorvabex.professionals.ui.activities;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class UserImageClickListener extends DebouncingOnClickListener {
    public final DashboardActivity activity;

    public UserImageClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickUserImage();
    }
}
