package app.consultation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the sub-districts for whichever district the fragment's spinner currently shows.
 * The area spinner then offers them.
 */
suspend fun ClinicLoadCoroutine(clinicFragment: ClinicFragment) {
    clinicFragment.loadData()
    withContext(Dispatchers.Main) { clinicFragment.`-thanaSpinnerSetup`() }
}
