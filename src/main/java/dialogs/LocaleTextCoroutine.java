/*
 * Fills AttachmentDialog's text fields with localized strings looked up by key, then asks the
 * dialog to apply them through loadLabels. The body never suspends, so invoke runs it straight
 * through and returns Unit at once.
 */
package dialogs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

@DebugMetadata(c = "net.lorvabex.professionals.ui.dialogs.AttachmentDialog$getLocaleTextFromCache$1", f = "AttachmentDialog.kt", l = {}, m = "invokeSuspend")
public final class LocaleTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentDialog dialog;

    public LocaleTextCoroutine(AttachmentDialog dialog, Continuation<? super LocaleTextCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to its own continuation, and the instances share
        // only the dialog.
        return (Continuation<Unit>) (Continuation) new LocaleTextCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        LocaleTextCoroutine coroutine = new LocaleTextCoroutine(this.dialog, continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded because it is always Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any field is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.dialog.loadingText = this.dialog.getLocaleText("label_please_wait");
        this.dialog.downloadText = this.dialog.getLocaleText("btn_download");
        this.dialog.storagePermissionMessage = this.dialog.getLocaleText("message_storage_permission_for_prescription");
        this.dialog.galleryMessage = this.dialog.getLocaleText("message_success_attachment_saved_on_gallery");
        this.dialog.savedMessage = this.dialog.getLocaleText("fmt_successfully_saved_on");
        this.dialog.failedMessage = this.dialog.getLocaleText("message_download_failed_try_again_later");
        // Called only after all six fields are assigned, so any of them it reads is already
        // filled.
        AttachmentDialog.loadLabels(this.dialog);
        return Unit.INSTANCE;
    }
}
