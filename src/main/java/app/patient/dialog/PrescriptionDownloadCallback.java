/*
 * Reports the outcome of a prescription file download on EPrescriptionTabFragment. Success toasts
 * the folder and file names the callback was built with. Failure logs the error and toasts a
 * try-again message. Both paths then close the fragment's loadingDialog3 if it is still showing.
 */
package app.patient.dialog;

import android.util.Log;

import app.util.ToastUtils;
import dialogs.LoadingDialog;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import net.lorvabex.professionals.R;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionDownloadCallback implements OnDownloadListener {
    public final EPrescriptionTabFragment fragment;
    /**
     * Folder and file names are used only to build the success message.
     */
    public final String folderName;
    public final String fileName;

    @Override
    public final void onError(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("Q#_PRES", "Pres download error: " + error);
        EPrescriptionTabFragment fragment = this.fragment;
        EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
        ToastUtils.showError(fragment.context, fragment.getString(R.string.message_download_failed_try_again_later));
        LoadingDialog loadingDialog = this.fragment.loadingDialog3;
        // loadingDialog3 must be set before either callback fires; if it is null, this check
        // throws NullPointerException after the toast has already been shown.
        Intrinsics.checkNotNull(loadingDialog);
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog3;
            Intrinsics.checkNotNull(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    @Override
    public final void onDownloadComplete() {
        EPrescriptionTabFragment fragment = this.fragment;
        EPrescriptionTabFragment.Factory2 factory = EPrescriptionTabFragment.factory;
        // The format string receives the folder first and the file name second.
        ToastUtils.showSuccess(fragment.context, fragment.getString(R.string.fmt_successfully_saved_on, folderName, fileName));
        LoadingDialog loadingDialog = this.fragment.loadingDialog3;
        Intrinsics.checkNotNull(loadingDialog);
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog3;
            Intrinsics.checkNotNull(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    public PrescriptionDownloadCallback(EPrescriptionTabFragment fragment, String folderName, String fileName) {
        this.fragment = fragment;
        this.folderName = folderName;
        this.fileName = fileName;
    }
}
