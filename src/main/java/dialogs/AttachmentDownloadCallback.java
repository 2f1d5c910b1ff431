package dialogs;

import app.filters.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import eventloop.AppDispatchers;
import listeners.DownloadError;
import listeners.DownloadListener;
import app.buffers.IoDispatcher;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;
import schedulers.CoroutineContextHolder;
import scopes.CoroutineContexts;

/**
 * Download listener that, on success, shares the saved file from the dialog. Errors are accepted
 * and ignored.
 */
public final class AttachmentDownloadCallback implements DownloadListener {
    public final AttachmentDialog dialog;
    public final String directory;
    public final String fileName;

    @Override
    public final void onError(DownloadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    /*
     * Called when the download has finished
     * Launches a coroutine that shares the downloaded file
     * */
    @Override
    public final void onDownloadComplete() {
        CoroutineContextHolder coroutineContextHolder = AppDispatchers.INSTANCE;
        // Sharing runs in a coroutine on the IO dispatcher; the file path is rebuilt there from
        // directory and fileName.
        CoroutineLauncher.launch(CoroutineContexts.plus(IoDispatcher.INSTANCE), null, 0, new ShareAttachmentCoroutine(this.dialog, this.directory, this.fileName, null), 3);
    }

    /* Constructor
     * */
    public AttachmentDownloadCallback(AttachmentDialog dialog, String directory, String fileName) {
        this.dialog = dialog;
        this.directory = directory;
        this.fileName = fileName;
    }

}
