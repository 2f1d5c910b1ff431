package app.account;

import app.auth.AuthenticationFragment;

import app.util.ToastUtils;

import api2.BaseApiClient;

import checks.Preconditions2;

public final class ResultCallback implements BaseApiClient.ApiCallback {
    public final ChangePasswordFragment owner;

    public ResultCallback(ChangePasswordFragment changePasswordFragment) {
        this.owner = changePasswordFragment;
    }

    @Override
    public void onSuccess(String message, String data) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(data, "data");
        ToastUtils.showSuccessToast(this.owner.context, message);
        api2.BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.owner;
        baseFragmentNewViewBinding.showFragment(new AuthenticationFragment(), "AF");
    }

    @Override
    public void onFailure(String message, String error) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(error, "error");
        ToastUtils.showErrorToast(this.owner.context, message);
    }

}
