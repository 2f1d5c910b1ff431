/*
 * On dialog cancel, invokes the owning AuthRepository's cancelCallback and then resets the
 * repository.
 */
package app.doctor.home;

import android.content.DialogInterface;

import auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AuthRepository owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AuthRepository authRepository = this.owner;
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        // cancelCallback must hold a Function0 by the time the dialog is cancelled. reset runs
        // only after the callback returns.
        Function0<? extends Unit> function0 = (Function0<? extends Unit>) authRepository.cancelCallback;
        function0.invoke();
        authRepository.reset();
    }

    public DialogCancelListener(AuthRepository authRepository) {
        this.owner = authRepository;
    }
}
