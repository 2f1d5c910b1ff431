/*
 * Handles the result of the localisation request made during splash. On success it parses the JSON
 * array into ModelLocalisation objects, stores them through searchHistoryDao on Dispatchers.IO,
 * and only then calls fetchFields on the main thread. On failure it reports the LOCALISATION step
 * together with the request's urlPart.
 */
package app.signup

import android.util.Log
import api2.BaseApiClient
import app.core.PreferenceStore
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.ModelLocalisation

class SplashLocalisationCallback(private val fragment: SplashFragment) : BaseApiClient.ApiCallback {
    override fun onSuccess2(
        urlPart: String,
        data: String
    ) {
        Log.d(fragment.title, "onSuccess: $data")
        val modelList = PreferenceStore.getJsonMapper().fromJson(
            data,
            Array<ModelLocalisation>::class.java
        ).toList()

        Log.d(fragment.title, "size: " + modelList.size)
        // withContext suspends the coroutine until the insert finishes, so fetchFields runs after
        // the data is stored, back on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val dbProvider = DatabaseProvider(fragment.mContext!!)
            withContext(Dispatchers.IO) {
                DatabaseProvider.database!!.searchHistoryDao().insert(modelList)
                Log.d(fragment.title, "ID: " + modelList.size)
            }
            fragment.fetchFields()
        }
    }

    override fun onFailure(
        urlPart: String,
        errorMessage: String
    ) {
        // No data is inserted and fetchFields is not called on this path.
        fragment.reportError(SplashFragment.Step.LOCALISATION, urlPart)
    }
}
