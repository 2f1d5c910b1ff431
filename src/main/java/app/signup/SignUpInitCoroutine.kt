package app.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpInitCoroutine(private val fragment: SignUpFragment) {
    /**
     * Runs initListeners on the IO dispatcher; it must not touch views directly.
     */
    suspend operator fun invoke() {

        withContext(Dispatchers.IO){
            initListeners(fragment)
        }
    }
}

/**
 * Gives the district picker its districts, read from the cached fields; picking one then loads
 * its sub-districts (SearchQueryListener).
 */
private suspend fun initListeners(fragment: SignUpFragment) {
    val districtNames = database.DatabaseProvider(fragment.mContext!!).getDistrictNames()
    withContext(Dispatchers.Main) {
        (fragment.binding as app.databinding.CountryCodeBinding).spinnerDistrict.setItems(districtNames)
    }
}
