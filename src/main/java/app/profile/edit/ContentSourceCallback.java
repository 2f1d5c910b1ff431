/*
 * Handles the API reply that carries a receipt's source. The "src" value is stored on the receipt
 * fragment, and when it is non-empty Dexter is asked for storage read and write permissions, with
 * the fragment itself as the listener for the result. An empty source, unparsable JSON and an API
 * failure all end by closing the fragment's loading dialog if it is showing. A failure also shows
 * the server message as an error toast.
 */
package app.profile.edit;

import android.annotation.SuppressLint;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import dialogs.LoadingDialog;
import app.util.ToastUtils;
import com.karumi.dexter.Dexter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentSourceCallback implements BaseApiClient.ApiCallback {
    public final ReceiptDetailsFragment fragment;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        try {
            JSONObject object = new JSONObject(data);
            // getString throws JSONException when "src" is absent. Control then jumps to the
            // catch, receiptUrl keeps its previous value, and the dialog is closed.
            this.fragment.receiptUrl = object.getString("src");
            // An empty source means there is nothing to fetch, so only the dialog is closed and no
            // permission request is made.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.receiptUrl, "")) {
                LoadingDialog loadingDialog = this.fragment.loadingDialog2;
                kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog);
                // The showing check avoids dismissing a dialog that is already closed.
                // loadingDialog2 itself must be non-null, or checkNotNull throws.
                if (loadingDialog.isShowing()) {
                    LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog1);
                    loadingDialog1.dismiss();
                }
            } else {
                // This branch leaves the loading dialog open. Closing it is up to whatever the
                // fragment does when it receives the permission result.
                Dexter.withActivity(this.fragment.getActivity()).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(this.fragment).check();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingDialog loadingDialog = this.fragment.loadingDialog2;
            kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog);
            if (loadingDialog.isShowing()) {
                LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
                kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog1);
                loadingDialog1.dismiss();
            }
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        BaseFragmentNewViewBinding baseFragment = this.fragment;
        int defaultValue = ReceiptDetailsFragment.DEFAULT_VALUE;
        // The toast shows the message argument. The error body is not displayed.
        ToastUtils.showError(baseFragment.context, message);
        LoadingDialog loadingDialog = this.fragment.loadingDialog2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog);
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
            kotlin.jvm.internal.Intrinsics.checkNotNull(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    public ContentSourceCallback(ReceiptDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
