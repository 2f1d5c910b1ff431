package galteren;

import api2.BaseApiClient;

import app.api.AuthApi;

import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

public final class GenericClickHandler implements android.content.DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public GenericClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { // logout
                DashboardActivity act = (DashboardActivity) target;
                act.logoutDialog.dismiss();
                // Double-checked creation of the shared AuthApi instance, locked on the class so
                // only one is built.
                if (AuthApi.instance == null) {
                    synchronized (AuthApi.class) {
                        if (AuthApi.instance == null) {
                            AuthApi.instance = new AuthApi(act);
                        }
                    }
                }
                BaseApiClient api = AuthApi.instance;
                // The shared client may hold an older context, so it is pointed at this activity
                // before logout.
                api.updateContext(act);
                AuthApi apiAuth = AuthApi.instance;
                apiAuth.logout(new LogoutListener(act));
                break;
            }
            default: { // image picker option chosen by list position
                ImagePickerActivity.ImagePickerOptionListener callbacks =
                        (ImagePickerActivity.ImagePickerOptionListener) target;
                // which is the list position of the chosen option, in the order showPickerDialog
                // lists them (photo, gallery, files, cancel); kind 2 has no files option, so its
                // position 2 is Cancel. Other positions do nothing.
                switch (which) {
                    case 0: callbacks.onTakePhoto(); break;
                    case 1: callbacks.onChooseFromGallery(); break;
                    case 2: if (kind == 1) callbacks.onUploadFiles(); break;
                }
                break;
            }
        }
    }
}
