package app.profile.edit;

import android.annotation.SuppressLint;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import dialogs.LoadingDialog;
import app.utils.ToastUtils;

import com.karumi.dexter.Dexter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the document source URL; a non-empty one asks for storage permissions, which continue the
 * download in the fragment's listener.
 */
public final class ContentSourceCallback implements BaseApiClient.ApiCallback {
    public final SettingsFormFragment fragment;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onSuccess2(String message, String data) {
        y3.b_2.m(message, "message");
        y3.b_2.m(data, "data");
        try {
            JSONObject object = new JSONObject(data);
            this.fragment.sourceUrl = object.getString("src");
            // An empty "src" means nothing to download, so only the dialog is closed.
            if (y3.b_2.h(this.fragment.sourceUrl, "")) {
                LoadingDialog loadingDialog = this.fragment.loadingDialog2;
                y3.b_2.j(loadingDialog);
                if (loadingDialog.isShowing()) {
                    LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
                    y3.b_2.j(loadingDialog1);
                    loadingDialog1.dismiss();
                }
            } else {
                // The dialog stays open here; the permission listener has to close it.
                Dexter.withActivity(this.fragment.getActivity()).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(this.fragment.permissionListener).check();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingDialog loadingDialog = this.fragment.loadingDialog2;
            y3.b_2.j(loadingDialog);
            if (loadingDialog.isShowing()) {
                LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
                y3.b_2.j(loadingDialog1);
                loadingDialog1.dismiss();
            }
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        y3.b_2.m(message, "message");
        y3.b_2.m(error, "error");
        BaseFragmentNewViewBinding baseFragment = this.fragment;
        int defaultValue = SettingsFormFragment.DEFAULT_VALUE;
        ToastUtils.showError(baseFragment.context, message);
        LoadingDialog loadingDialog = this.fragment.loadingDialog2;
        y3.b_2.j(loadingDialog);
        if (loadingDialog.isShowing()) {
            LoadingDialog loadingDialog1 = this.fragment.loadingDialog2;
            y3.b_2.j(loadingDialog1);
            loadingDialog1.dismiss();
        }
    }

    public ContentSourceCallback(SettingsFormFragment fragment) {
        this.fragment = fragment;
    }
}
