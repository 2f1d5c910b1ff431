/*
 * Only carries the specialty API and its request helper, both handed in by whoever creates it. It
 * adds no state or behaviour of its own.
 */
package net.lorvabex.professionals.eprescription.viewmodel

import androidx.lifecycle.ViewModel
import net.lorvabex.professionals.eprescription.models.ModelSpecialtiesResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi

class SpecialistByDepartmentViewModel(
    val addEditSpecialtyApi: AddEditSpecialtyApi,
    val specialtiesRequestHelper: NetworkRequestHelper<ModelSpecialtiesResponse>
) : ViewModel() {
}
