package api2

import app.core.PreferenceStore
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The block BaseFragmentNewViewBinding runs on Dispatchers.IO before onDataReady. It reads the
 * app's locale (kept by PreferenceStore under "H"/"LOC") into the fragment's language, and opens
 * the database of cached locale/ texts that translate reads by key, when onCreate has not yet; then
 * the screen's initViews reads its texts from it (the labels onDataReady applies).
 */
class FragmentLocaleTextLoader(private val fragment: BaseFragmentNewViewBinding<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.appContext ?: return
        // A missing preference keeps the default "en".
        PreferenceStore.getValue(context, String::class.java, "H", "LOC")?.let { fragment.language = it }
        if (fragment.db == null) {
            fragment.db = DatabaseProvider(context)
        }
        fragment.initViews()
    }
}
