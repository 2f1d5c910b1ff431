package app.doctor.callbacks

/** The two buttons of an info dialog (DoctorProfileFragment.showInfoDialog). */
interface DialogListenerCallbacks {
    fun onLeftButtonClick()

    fun onRightButtonClick()
}
