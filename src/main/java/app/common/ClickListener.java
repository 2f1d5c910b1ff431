/*
 * A click handler whose action is chosen by kind: kind 0 runs target as a Kotlin no-argument
 * function, and any other kind opens the app settings through target as a PermissionHelper.
 */
package app.common;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view){

                    // target must match kind, or the cast throws ClassCastException on click.
                    switch (this.kind){
                        case (0):

                            final Function0 clickAction = (Function0) target;
                            clickAction.invoke();
                            break;
                        default:
                            final PermissionHelper permissionHelper = (PermissionHelper) target;
                            permissionHelper.openAppSettings();
                            break;
                    }
                }
}
