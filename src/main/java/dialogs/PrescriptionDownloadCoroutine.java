/*
 * Downloads the dialog's attachment as a PDF with PRDownloader and registers
 * AttachmentDownloadCallback to share it once the download finishes. The file name comes from the
 * attachment id and the directory from the app's external files location. Both strings are passed
 * on so the share step can find the same file. All of the work sits in one try block, so any
 * exception only prints a stack trace and ends the coroutine.
 */
package dialogs;

import android.util.Log;

import java.io.File;
import java.util.Objects;

import net.lorvabex.professionals.models.ModelAttachment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

@DebugMetadata(c = "net.lorvabex.professionals.ui.dialogs.AttachmentDialog$init$2$1", f = "AttachmentDialog.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentDialog dialog;

    public PrescriptionDownloadCoroutine(AttachmentDialog dialog, Continuation<? super PrescriptionDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrescriptionDownloadCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PrescriptionDownloadCoroutine coroutine = new PrescriptionDownloadCoroutine(this.dialog, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AttachmentDialog dialog = this.dialog;
        AttachmentDialog.Companion argsFactory = AttachmentDialog.Companion;
        Objects.requireNonNull(dialog);
        try {
            ModelAttachment prescription = dialog.attachment;
            // For example, attachment id 42 gives Prescription_42.pdf, and with no attachment the
            // name becomes Prescription_null.pdf.
            String fileName = "Prescription_" + (prescription != null ? Integer.valueOf(prescription.id) : null) + ".pdf";
            // The directory is the parent of the path that getExternalFilesDir("/") returns.
            // requireContext throws if the dialog is no longer attached, and the catch below
            // absorbs that.
            String parent = new File(dialog.requireContext().getExternalFilesDir("/"), "").getParent();
            Intrinsics.checkNotNullExpressionValue(parent, "filePath.parent");
            Log.d("PrescriptionFragment", "downloadPdfAttachment: " + parent);
            ModelAttachment attachment = dialog.attachment;
            String attachmentUrl = attachment != null ? attachment.url : null;
            DownloadRequest downloadRequest = PRDownloader.download(attachmentUrl, parent, fileName).build();
            // The same parent and fileName go to the callback, so the file that gets shared is
            // exactly the one written here.
            downloadRequest.start(new AttachmentDownloadCallback(dialog, parent, fileName));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
