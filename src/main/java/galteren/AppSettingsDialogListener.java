package galteren;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dialogs.BannerDialogFragment;
import app.ui.widget.ButtonStyle;
import kotlin.jvm.internal.Intrinsics;
import listeners.ActionListener;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Opens this app's system settings page when the dialog's first button style is clicked.
 */
public final class AppSettingsDialogListener implements ActionListener {
    public final DashboardActivity activity;

    public AppSettingsDialogListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onAction(Object obj, ButtonStyle buttonStyle, BannerDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only ordinal 0 acts; any other button does nothing.
        if (buttonStyle.ordinal() == 0) {
            Context context = this.activity;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI points the settings screen at this app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
