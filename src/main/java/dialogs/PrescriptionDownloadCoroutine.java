package dialogs;

import android.util.Log;

import java.io.File;
import java.util.Objects;

import attachments.Attachment;
import checks.Preconditions2;
import continuations.Continuation2;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import eventloop.CoroutineScope;
import downloads.DownloadRequest;
import downloads.Downloader;
import functions.Function2;
import results.MapUtils;
import units.Unit;

import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

/**
 * Coroutine that downloads the dialog's prescription PDF into the app's external files area and
 * then shares it.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.dialogs.AttachmentDialog$init$2$1", f = "AttachmentDialog.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionDownloadCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentDialog dialog;

    public PrescriptionDownloadCoroutine(AttachmentDialog dialog, Continuation2<? super PrescriptionDownloadCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new PrescriptionDownloadCoroutine(this.dialog, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        PrescriptionDownloadCoroutine coroutine = new PrescriptionDownloadCoroutine(this.dialog, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        AttachmentDialog dialog = this.dialog;
        AttachmentDialog.ArgsFactory argsFactory = AttachmentDialog.factory;
        Objects.requireNonNull(dialog);
        try {
            Attachment prescription = dialog.attachment;
            // A null attachment gives the name "Prescription_null.pdf"; an id of 42 gives
            // "Prescription_42.pdf".
            String fileName = "Prescription_" + (prescription != null ? Integer.valueOf(prescription.id) : null) + ".pdf";
            // The parent of the external files root is used as the directory, one level above
            // files/.
            String parent = new File(dialog.requireContext().getExternalFilesDir("/"), "").getParent();
            Preconditions2.checkNotNullExpressionValue(parent, "filePath.parent");
            Log.d("PrescriptionFragment", "downloadPdfAttachment: " + parent);
            Attachment attachment = dialog.attachment;
            String attachmentUrl = attachment != null ? attachment.url : null;
            // A null attachment passes a null URL on to the download request.
            DownloadRequest downloadRequest = new DownloadRequest(attachmentUrl, parent, fileName);
            // The same parent and fileName are passed to the callback so the share step rebuilds
            // the same file path.
            new Downloader(downloadRequest).download(new AttachmentDownloadCallback(dialog, parent, fileName));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
