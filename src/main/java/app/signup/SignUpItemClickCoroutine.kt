/*
 * Loads the sub-districts of a picked district and offers their names in the sub-district picker.
 * The database reads run on whatever dispatcher calls invoke. Only the picker update moves to
 * Dispatchers.Main. The district id, sub-district list and names are stored on the fragment, so
 * updateSubDistrictSpinner reads them from there.
 */
package app.signup

import android.util.Log
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.CountryCodeBinding
import net.lorvabex.professionals.models.fields.SubDistrict

class SignUpItemClickCoroutine(private val fragment: SignUpFragment, private val districtName: String?) {
    suspend operator fun invoke() {

        // A null districtName is passed as the string "null". A lookup that returns null stores 0
        // as the district id.
        fragment.districtId = DatabaseProvider(fragment.mContext!!).findDistrictId(districtName.toString()) ?: 0
        Log.d(fragment.logTag, "initListeners dis: " + fragment.districtId)
        val signUpFragment = fragment
        val disID = signUpFragment.districtId
        signUpFragment.subDistricts = DatabaseProvider(signUpFragment.mContext!!).getSubDistricts(disID) as ArrayList<SubDistrict>
        DatabaseProvider(signUpFragment.mContext!!)
        // Both results are cast to ArrayList, so any other List implementation would throw
        // ClassCastException.
        signUpFragment.subDistrictNames = DatabaseProvider.database!!.hospitalDao().getNamesByDistrictId(disID) as ArrayList<String>

        withContext(Dispatchers.Main){
            updateSubDistrictSpinner(signUpFragment)
        }
    }
}

/**
 * Offers the loaded sub-district names in the area picker; with none loaded the picker keeps what
 * it shows.
 */
private fun updateSubDistrictSpinner(fragment: SignUpFragment) {
    val names = fragment.subDistrictNames
    if (names.isNullOrEmpty()) {
        return
    }
    (fragment.binding as CountryCodeBinding).spinnerSubDistrict.setItems(names)
}
