/*
 * Loads the district names from the local database and puts them into the district spinner on the
 * personal-info edit screen.
 */
package app.profile.edit

import database.DatabaseProvider
import app.databinding.FragmentEditPersonalInfoBinding as DistrictBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.fields.District

private suspend fun EditPersonalInfoFragment.setUpDistrict() {
    val streamDistricts = DatabaseProvider(context!!).getDistricts() as ArrayList<District>
    // Constructing the provider sets up the shared database instance
    DatabaseProvider(context!!)
    districtNames = DatabaseProvider(context!!).getDistrictNames() as ArrayList<String>

    // The spinner is updated on the main thread. A null or empty name list leaves its items
    // unchanged.
    withContext(Dispatchers.Main) {
        if (!districtNames.isNullOrEmpty()) {
            (binding!! as DistrictBinding).includeDoctorEdit.spinnerDistrict.setItems(districtNames!!)
        }
    }
}
