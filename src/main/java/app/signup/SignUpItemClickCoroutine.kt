package app.signup

import android.util.Log
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.ModelHospital
import net.lorvabex.professionals.models.ModelSubDistrict

class SignUpItemClickCoroutine(private val fragment: SignUpFragment, private val districtName: String?) {
    suspend operator fun invoke() {

        // An unknown or null district name falls back to id 0; a null name becomes the text "null"
        // before the lookup.
        fragment.districtId = DatabaseProvider(fragment.mContext!!).d(districtName.toString()) ?: 0
        Log.d(fragment.logTag, "initListeners dis: " + fragment.districtId)
        val signUpFragment = fragment
        val disID = signUpFragment.districtId
        // Sub-districts and hospitals are both loaded for the same district id before the spinner
        // is refreshed on Main.
        signUpFragment.subDistricts = DatabaseProvider(signUpFragment.mContext!!).c(disID) as ArrayList<ModelSubDistrict?>
        // Creating the provider sets DatabaseProvider.database, which the next line dereferences.
        DatabaseProvider(signUpFragment.mContext!!)
        signUpFragment.hospitals = DatabaseProvider.database!!.hospitalDao().b(disID) as ArrayList<ModelHospital?>

        withContext(Dispatchers.Main){
            updateSubDistrictSpinner(signUpFragment)
        }
    }
}
