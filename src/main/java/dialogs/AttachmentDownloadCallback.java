/*
 * Receives the result of the file download started by PrescriptionDownloadCoroutine. When the
 * download completes, it hands the dialog, directory and file name to ShareAttachmentCoroutine,
 * which rebuilds the file path from the same two strings.
 */
package dialogs;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

public final class AttachmentDownloadCallback implements OnDownloadListener {
    public final AttachmentDialog dialog;
    public final String directory;
    public final String fileName;

    @Override
    public final void onError(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    /*
     * Called when the download has finished
     * Launches a coroutine that shares the downloaded file
     * */
    @Override
    public final void onDownloadComplete() {
        // Runs in a new scope on the IO dispatcher that is not tied to the dialog's lifecycle,
        // which is why ShareAttachmentCoroutine first checks that the dialog is still added.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareAttachmentCoroutine(this.dialog, this.directory, this.fileName, null));
    }

    /* Constructor
     * */
    public AttachmentDownloadCallback(AttachmentDialog dialog, String directory, String fileName) {
        this.dialog = dialog;
        this.directory = directory;
        this.fileName = fileName;
    }

}
