/*
 * Handles the successful NID photo upload reply: the upload's loading dialog is dismissed first,
 * then the reply's "message" entry, if present, is shown as a success toast in the fragment's
 * context.
 */
package callbacks;

import com.google.gson.internal.LinkedTreeMap;

import app.network.api.NetworkHelper;
import app.util.ToastUtils;
import dialogs.LoadingDialog;
import net.lorvabex.professionals.ui.fragments.doctor_registration.UploadNIDFragment;

/** The reply to the NID photo upload: closes the upload dialog and shows the server's message. */
public final class NidUploadSuccessHandler implements NetworkHelper.SuccessCallback {
    public final UploadNIDFragment fragment;
    public final LoadingDialog loadingDialog;

    public NidUploadSuccessHandler(UploadNIDFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess3(LinkedTreeMap result) {
        loadingDialog.dismiss();
        // A null reply, or one without a "message" key, still closes the dialog but shows no
        // toast.
        Object message = result != null ? result.get("message") : null;
        if (message != null) {
            ToastUtils.showSuccessToast(fragment.getContext(), message.toString());
        }
    }
}
