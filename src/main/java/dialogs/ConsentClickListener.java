/*
 * Forwards a click in the privacy-policy bottom sheet to the sheet's callbacks as a ConsentAction:
 * type 0 sends CONFIRM and any other type sends PRIVACY_POLICY.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {
    public final int type;
    public final PrivacyPolicyBottomSheet sheet;

    public ConsentClickListener(PrivacyPolicyBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The type is fixed at construction, so every click on a given instance sends the same
        // action.
        switch (this.type) {
            case 0: {
                PrivacyPolicyBottomSheet sheet = this.sheet;
                PrivacyPolicyBottomSheet.Companion companion = PrivacyPolicyBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                PrivacyPolicyBottomSheet.Callbacks callbacks = sheet.callbacks;
                // The sheet may have no callbacks attached, and then the click is ignored with
                // nothing else done.
                if (callbacks == null) {
                    return;
                }
                callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.CONFIRM);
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
                // This listener never dismisses the sheet itself in either branch.
                callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.PRIVACY_POLICY);
                return;
            }
        }
    }
}
