/*
 * Gson-mapped referral payload that the refer-patient response also reuses as its "data" shape.
 * Every field is nullable and starts as null, so any key missing from the JSON leaves its property
 * null. The class is open, so other types may extend it.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class ModelReferPatientRequestBody {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("prescription_ref")
    var prescriptionRef: String? = null
    @SerializedName("ref")
    var ref: String? = null
    /**
     * The nested campaign, department and doctor objects hold display data such as names and image
     * paths, while the matching id fields hold only numbers.
     */
    @SerializedName("referred_campaign")
    var referredCampaign: ModelReferredCampaign? = null
    @SerializedName("referred_department")
    var referredDepartment: ModelReferredDepartment? = null
    @SerializedName("referred_doctor")
    var referredDoctor: ModelReferredDoctor? = null
    @SerializedName("referred_doctor_id")
    var referredDoctorId: Int? = null
    @SerializedName("referred_note")
    var referredNote: String? = null
    @SerializedName("referred_special_fee_speciality_id")
    var referredSpecialFeeSpecialityId: Int? = null
    @SerializedName("referred_speciality_id")
    var referredSpecialityId: Int? = null
    @SerializedName("referred_to")
    var referredTo: String? = null
}
