package app.patient.dialog

import net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel

/** The refer screen's name for the page the doctor search restarts from. */
var ReferPatientViewModel.page: Int
    get() = currentPage
    set(value) {
        currentPage = value
    }
