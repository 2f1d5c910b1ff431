/*
 * Resolves a district key to its id, using 0 when the key is unknown, then reloads sub-districts.
 */
package app.profile.edit

import android.util.Log
import database.DatabaseProvider

suspend fun EditPersonalInfoFragment.onItemClicked( key:String ) {

	districtId = DatabaseProvider(mContext!!).findDistrictId(key) ?: 0
	Log.d(TAG, "initListeners dis: ${districtId}")
	loadSubDistricts(districtId!!)

}
