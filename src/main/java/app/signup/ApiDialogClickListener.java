/*
 * Closes the dialog, then re-subscribes the owning welcome fragment to server status for FIELDS or
 * server updates for LEGALS; any other API type only closes the dialog.
 */
package app.signup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import api.ApiType;

/**
 * Dismisses the dialog and, while the fragment is still added, reloads the data of the given API.
 */
public final class ApiDialogClickListener implements DialogInterface.OnClickListener {
	
	public final AlertDialog dialog;
	public final ApiType apiType;
	public final WelcomeFragment owner;

	public ApiDialogClickListener(AlertDialog dialog, ApiType apiType, WelcomeFragment owner) {
		this.dialog = dialog;
		this.apiType = apiType;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int n2) {
		Dialog dialog = this.dialog;
		ApiType api = this.apiType;
		WelcomeFragment fragment = owner;
		dialog.dismiss();
		if (api == ApiType.FIELDS) {
			// The isAdded check keeps a fragment that was detached while the dialog was open from
			// being asked to subscribe.
			if (fragment.isAdded()) {
				fragment.subscribeServerStatus();
			}
		}
		else if (api == ApiType.LEGALS) {
			if (fragment.isAdded()) {
				fragment.subscribeServerUpdates();
			}
		}
	}
}
