/*
 * Reloads sub-districts for the fragment's current districtId, which must be non-null.
 */
package app.profile.edit

suspend fun EditPersonalInfoFragment.dataPreset(){
	loadSubDistricts(districtId!!)
}
