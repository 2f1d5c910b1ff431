package app.doctor.callbacks

import api2.BaseApiClient
import app.core.AppConfig
import app.core.PreferenceStore
import app.util.ToastUtils

/**
 * Reply to adding the withdrawal account: on success the server's message is shown, the signed-in user
 * has a payment method and the screen goes back to where it was opened from; on failure the message is shown and the form stays.
 */
class AddAccountCallback(private val fragment: MyWithdrawalFragment) : BaseApiClient.ApiCallback {

    override fun onSuccess2(toastMessage: String, data: String) {
        val context = fragment.fragmentContext ?: return
        ToastUtils.showSuccessToast(context, toastMessage)
        // The signed-in doctor now has a withdrawal account (the more menu's row reads from it).
        AppConfig.getInstance().user?.let {
            it.isPaymentMethodAdded = true
            PreferenceStore.saveUser(context, it)
        }
        fragment.onClickBackButton()
    }

    override fun onFailure(failureTitle: String, failureMessage: String) {
        val context = fragment.fragmentContext ?: return
        ToastUtils.showErrorToast(context, failureTitle)
    }
}
