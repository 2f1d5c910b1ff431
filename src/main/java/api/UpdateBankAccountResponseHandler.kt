package api

import android.util.Log
import api2.BaseApiClient

/**
 * Callback of the withdrawal screen's doctors/bank-accounts/{id} PUT: the changed withdrawal account. Logs the reply and hands it on unchanged.
 */
class UpdateBankAccountResponseHandler(private val callback: BaseApiClient.ApiCallback) : BaseApiClient.ApiCallback {

    override fun onSuccess2(toastMessage: String, data: String) {
        Log.d("Q#_UPDATE_BANK_ACCOUNT", data)
        callback.onSuccess2(toastMessage, data)
    }

    override fun onFailure(failureTitle: String, failureMessage: String) {
        Log.e("Q#_UPDATE_BANK_ACCOUNT", "$failureTitle: $failureMessage")
        callback.onFailure(failureTitle, failureMessage)
    }
}
