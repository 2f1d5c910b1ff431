package app.doctor.callbacks

/**
 * An activity that hosts a single screen and handles its back navigation itself (the doctor
 * profile's back arrow hands on to it before the dashboard's own handling).
 */
interface FragmentActivityHolder {
    fun handleBackNavigation()
}
