package api

import android.util.Log
import api2.BaseApiClient

/**
 * Callback of the withdrawal screen's configs/banks GET: the bank list. Logs the reply and hands it on unchanged.
 */
class BanksResponseHandler(private val callback: BaseApiClient.ApiCallback) : BaseApiClient.ApiCallback {

    override fun onSuccess2(toastMessage: String, data: String) {
        Log.d("Q#_BANKS", data)
        callback.onSuccess2(toastMessage, data)
    }

    override fun onFailure(failureTitle: String, failureMessage: String) {
        Log.e("Q#_BANKS", "$failureTitle: $failureMessage")
        callback.onFailure(failureTitle, failureMessage)
    }
}
