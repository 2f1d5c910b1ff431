/*
 * Forwards a click in the privacy-policy bottom sheet to the sheet's callbacks: type 0 sends
 * LOGOUT and any other type sends TERMS_AND_CONDITIONS. It works like ConsentClickListener and
 * differs only in which two ConsentAction values it sends.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutTermsClickListener implements View.OnClickListener {
    public final int type;
    public final PrivacyPolicyBottomSheet sheet;

    public LogoutTermsClickListener(PrivacyPolicyBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PrivacyPolicyBottomSheet sheet = this.sheet;
                PrivacyPolicyBottomSheet.Companion companion = PrivacyPolicyBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                PrivacyPolicyBottomSheet.Callbacks callbacks = sheet.callbacks;
                // Without callbacks the click has no effect, and the sheet is not dismissed here
                // in either case.
                if (callbacks == null) {
                    return;
                }
                callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.LOGOUT);
                return;
            }
            default: {
                PrivacyPolicyBottomSheet sheet = this.sheet;
                PrivacyPolicyBottomSheet.Companion companion = PrivacyPolicyBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                PrivacyPolicyBottomSheet.Callbacks callbacks = sheet.callbacks;
                if (callbacks == null) {
                    return;
                }
                // Any non-zero type lands here, so a type other than 0 or 1 also means terms and
                // conditions.
                callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.TERMS_AND_CONDITIONS);
                return;
            }
        }
    }
}
