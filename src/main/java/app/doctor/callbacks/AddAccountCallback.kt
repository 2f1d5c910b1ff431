package app.doctor.callbacks

import api2.BaseApiClient
import app.util.ToastUtils

/**
 * Reply to adding the withdrawal account: on success the server's message is shown and the screen
 * goes back to where it was opened from; on failure the message is shown and the form stays.
 */
class AddAccountCallback(private val fragment: MyWithdrawalFragment) : BaseApiClient.ApiCallback {

    override fun onSuccess2(toastMessage: String, data: String) {
        val context = fragment.fragmentContext ?: return
        ToastUtils.showSuccessToast(context, toastMessage)
        fragment.onClickBackButton()
    }

    override fun onFailure(failureTitle: String, failureMessage: String) {
        val context = fragment.fragmentContext ?: return
        ToastUtils.showErrorToast(context, failureTitle)
    }
}
