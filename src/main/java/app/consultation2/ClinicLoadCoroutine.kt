package app.consultation2

/**
 * Loads the sub-districts for whichever district the fragment's spinner currently shows.
 */
suspend fun ClinicLoadCoroutine(clinicFragment: ClinicFragment) {
    clinicFragment.loadData()
}
