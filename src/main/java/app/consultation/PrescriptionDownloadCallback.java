/*
 * Reports the end of a prescription file download started by ConsultationHistoryFragment. Both
 * outcomes show a toast and then call onRequestSettled on the fragment, so that call is made on
 * success and on error alike. fileName and fileType are kept only to fill in the success message.
 */
package app.consultation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.common.LocaleUtils;

import net.lorvabex.professionals.R;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

final class PrescriptionDownloadCallback implements com.downloader.OnDownloadListener {
    private final ConsultationHistoryFragment owner;
    private final String fileName;
    private final String fileType;

    @Override
    public void onDownloadComplete() {
        final ConsultationHistoryFragment owner = this.owner;
        ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
        final Context context = owner.context;
        final String savedOnFormat = owner.savedOnFormat;
        String message;
        // Without savedOnFormat, the resource format receives fileName and fileType in that order.
        // Otherwise the same two values, such as "Rx_12" and "pdf", fill the placeholders of
        // savedOnFormat.
        if (savedOnFormat == null || savedOnFormat.length() == 0) {
            final Context context2 = this.owner.context;
            Intrinsics.checkNotNull(context2);
            message = context2.getString(R.string.fmt_successfully_saved_on, this.fileName, this.fileType);
        } else {
            message = LocaleUtils.formatPlaceholders(this.owner.savedOnFormat, new Object[]{this.fileName, this.fileType});
        }
        ToastUtils.showSuccess(context, message);
        ConsultationHistoryFragment.onRequestSettled(this.owner);
    }

    @Override
    public void onError(@NonNull final com.downloader.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error object is only logged; the user sees a fixed message, not the error details.
        Log.e("Q#_PRES", "Pres download error: " + error);
        final ConsultationHistoryFragment owner = this.owner;
        ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
        final Context context = owner.context;
        final String downloadFailedMessage = owner.downloadFailedMessage;
        String message;
        // A null or empty downloadFailedMessage falls back to the localized download-failed
        // string.
        if (downloadFailedMessage == null || downloadFailedMessage.length() == 0) {
            final Context context2 = this.owner.context;
            Intrinsics.checkNotNull(context2);
            message = context2.getString(R.string.message_download_failed_try_again_later);
        } else {
            message = this.owner.downloadFailedMessage;
        }
        ToastUtils.showError(context, message);
        ConsultationHistoryFragment.onRequestSettled(this.owner);
    }

    public PrescriptionDownloadCallback(final ConsultationHistoryFragment owner, final String fileName, final String fileType) {
        this.owner = owner;
        this.fileName = fileName;
        this.fileType = fileType;
    }
}
