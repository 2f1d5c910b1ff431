package net.lorvabex.professionals.ui.fragments.doctor_registration

import androidx.lifecycle.ViewModel
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi

/**
 * Holds one request helper per call so add, edit and both specialty list loads each keep separate
 * results and do not overwrite one another.
 */
class VeterinaryTypeSelectionViewModel(
    val specialtyApi: AddEditSpecialtyApi,
    val addRequest: NetworkRequestHelper<BaseModel>,
    val editRequest: NetworkRequestHelper<BaseModel>,
    val specialtyListRequest: NetworkRequestHelper<ModelSpecialtyListResponse>,
    val secondSpecialtyListRequest: NetworkRequestHelper<ModelSpecialtyListResponse>,
) : ViewModel()
