package callbacks;

import androidx.fragment.app.Fragment;

import app.network.api.NetworkHelper;
import app.util.ToastUtils;
import dialogs.LoadingDialog;
import okhttp3.ResponseBody;

/**
 * A failed upload: closes the upload dialog and shows the failure message. kind 3 is the NID
 * photo upload of the registration.
 */
public final class RequestErrorHandler implements NetworkHelper.ErrorCallback {
    public final Fragment fragment;
    public final LoadingDialog loadingDialog;
    public final int kind;

    public RequestErrorHandler(Fragment fragment, LoadingDialog loadingDialog, int kind) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.kind = kind;
    }

    @Override
    public void onError(ResponseBody errorBody, String message) {
        loadingDialog.dismiss();
        ToastUtils.showErrorToast(fragment.getContext(), message);
    }
}
