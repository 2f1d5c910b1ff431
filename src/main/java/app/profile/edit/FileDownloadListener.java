/*
 * Reports the end of a receipt file download back to the receipt fragment. On completion it opens
 * directory plus fileName, prepares the fragment's document view, streams the file into it, and
 * shows the fragment's saved snackbar. On error, or if opening or loading the file throws, it
 * shows a failure toast instead. Both callbacks finish by closing the fragment's loading dialog if
 * it is showing, so loadingDialog2 must still be non-null when the download ends.
 */
package app.profile.edit;

import android.content.Context;
import android.net.Uri;

import app.databinding.FragmentReceiptDetailsBinding;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import dialogs.LoadingDialog;
import app.util.ToastUtils;
import java.io.File;
import java.util.Objects;

import net.lorvabex.professionals.R;

public final class FileDownloadListener implements OnDownloadListener {
    public final ReceiptDetailsFragment fragment;
    /**
     * Joined to fileName with no separator in between. For example, "/files/" plus "r1.pdf" gives
     * "/files/r1.pdf", so this value must end with a path separator.
     */
    public final String directory;
    public final String fileName;

    @Override
    public final void onError(Error error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        ReceiptDetailsFragment settingsFragment = this.fragment;
        int defaultValue = ReceiptDetailsFragment.DEFAULT_VALUE;
        Context context = settingsFragment.context;
        CharSequence sequence = settingsFragment.downloadFailedMessage;
        String message;
        // Uses the resource text when the fragment has no custom message. A null or "" message
        // falls back to the resource string, while "Timed out" would be shown as it is.
        if ((sequence != null && sequence.length() != 0 ? 0 : 1) != 0) {
            // Here the context must be non-null, because the resource lookup needs it. Passing a
            // null context to the toast above is left to ToastUtils.
            Context context1 = this.fragment.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context1);
            message = context1.getString(R.string.message_download_failed_try_again_later);
        } else {
            message = this.fragment.downloadFailedMessage;
        }
        ToastUtils.showError(context, message);
        LoadingDialog loadingDialog = this.fragment.loadingDialog2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog);
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
            kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    @Override
    public final void onDownloadComplete() {
        ReceiptDetailsFragment settingsFragment = this.fragment;
        String directory = this.directory;
        String fileName = this.fileName;
        int defaultValue = ReceiptDetailsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(settingsFragment);
        try {
            // The URI is built only to print its path to standard output. The view below opens the
            // file directly.
            Uri uri = Uri.fromFile(new File(directory + fileName));
            String path = uri.getPath();
            System.out.println(path);
            y1.a_2 binding = settingsFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((FragmentReceiptDetailsBinding) binding).documentView.prepare();
            y1.a_2 binding2 = settingsFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
            ((FragmentReceiptDetailsBinding) binding2).documentView.load(new java.io.FileInputStream(new File(directory + fileName)));
            settingsFragment.showSavedSnackbar(directory, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Context context = settingsFragment.context;
            // Unlike onError, this failure toast is skipped when the fragment has no context.
            if (context != null) {
                ToastUtils.showError(context, context.getString(R.string.message_download_failed_try_again_later));
            }
        }
        // Runs after both the success path and the caught-failure path, so the dialog closes
        // either way.
        LoadingDialog loadingDialog = this.fragment.loadingDialog2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog);
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
            kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    public FileDownloadListener(ReceiptDetailsFragment settingsFormFragment, String directory, String fileName) {
        this.fragment = settingsFormFragment;
        this.directory = directory;
        this.fileName = fileName;
    }
}
