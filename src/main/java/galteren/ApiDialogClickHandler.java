/*
 * Dismisses the dialog on a click and then asks the target to start the request chosen by the API
 * type. The target is cast to a DashboardActivity for kind 0 and to a MoreFragment for any other
 * kind, so a mismatched target and kind throws ClassCastException. An API type other than FIELDS
 * or LEGALS only dismisses the dialog.
 */
package galteren;

import api.ApiType;

/**
 * Dialog click handler that dismisses the dialog and starts the request for the given API.
 * <p>
 * kind=0: DashboardActivity — renewFields(api==FIELDS) / renewLegals(api==LEGALS)
 * other kinds: MoreFragment — showLoading2(api==FIELDS) / fetchConfig(api==LEGALS)
 */
public final class ApiDialogClickHandler implements android.content.DialogInterface.OnClickListener {
    public final android.app.AlertDialog dialog;
    public final ApiType api;
    public final Object target;
    public final int kind;

    public ApiDialogClickHandler(android.app.AlertDialog dialog, ApiType api, Object target, int kind) {
        this.dialog = dialog;
        this.api = api;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface click, int which) {
        // The clicked button (which) is never examined, so every button of the dialog behaves the
        // same.
        switch (kind) {
            case 0: { // renewFields / renewLegals
                // The dialog is dismissed before the request starts, in both branches.
                dialog.dismiss();
                net.lorvabex.professionals.ui.activities.DashboardActivity act =
                        (net.lorvabex.professionals.ui.activities.DashboardActivity) target;
                if (api == ApiType.FIELDS) act.renewFields();
                else if (api == ApiType.LEGALS) act.renewLegals();
                break;
            }
            default: { // MoreFragment showLoading2 / fetchConfig
                dialog.dismiss();
                app.profile.edit.MoreFragment frag =
                        (app.profile.edit.MoreFragment) target;
                if (api == ApiType.FIELDS) frag.showLoading2();
                else if (api == ApiType.LEGALS) frag.fetchConfig();
                break;
            }
        }
    }
}
