package app.login.recovery

import api2.BaseApiClient
import app.core.PreferenceStore
import app.util.ToastUtils
import net.lorvabex.professionals.models.BaseModel

/**
 * The answer to the reset code request sent the plain way: it goes to the view model's response,
 * which moves the screen on; a failure shows the server's message.
 */
class ForgotPasswordCallback(private val fragment: ForgotPasswordFragment) : BaseApiClient.ApiCallback {

    override fun onSuccess2(message: String, data: String) {
        fragment.viewModel.response.postValue(PreferenceStore.getJsonMapper().fromJson(data, BaseModel::class.java))
    }

    override fun onFailure(message: String, error: String) {
        fragment.dismissLoading()
        ToastUtils.showErrorToast(fragment.mContext, message)
    }
}
