package app.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SignUpInitCoroutine(private val fragment: SignUpFragment) : (Any?, Continuation<Unit>) -> Any? {
    /** The form FragmentItemClickDispatcher makes it in, a suspend lambda's (owner, completion). */
    constructor(fragment: SignUpFragment, completion: Continuation<*>?) : this(fragment)

    /** Runs as the block a launch starts, with the coroutine's scope and continuation. */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        suspend { this@SignUpInitCoroutine.invoke() }.startCoroutineUninterceptedOrReturn(continuation)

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
