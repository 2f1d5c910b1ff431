package runnables;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import api.ApiType;
import app.profile.edit.MoreFragment;
import galteren.ApiDialogClickHandler;

/**
 * Posted to the UI thread when reloading the remote fields or legals from the more menu fails:
 * shows the message with a retry of that load (showLoading2 or fetchConfig) and a cancel button.
 */
public final class ApiResultRunnable implements Runnable {
    public final MoreFragment fragment;
    public final String message;
    public final ApiType apiType;

    public ApiResultRunnable(MoreFragment fragment, String message, ApiType apiType) {
        this.fragment = fragment;
        this.message = message;
        this.apiType = apiType;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Retry", new ApiDialogClickHandler(dialog, apiType, fragment, 1));
        String cancel = fragment.cancelText == null || fragment.cancelText.isEmpty()
                ? activity.getString(net.lorvabex.professionals.R.string.btn_cancel) : fragment.cancelText;
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, (DialogInterface d, int which) -> d.dismiss());
        dialog.show();
    }
}
