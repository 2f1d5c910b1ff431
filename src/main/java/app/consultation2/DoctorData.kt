package app.consultation2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi
import retrofit2.Call

/**
 * The doctor as the registration and dashboard screens pass it on (the "currentDoctorData"
 * argument): the id, the phone number and the chosen specialty (a configs/specialities value).
 */
class DoctorData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("contact_no") var phone: String? = null,
    @SerializedName("speciality") var speciality: String? = null,
) : Parcelable {

    /** The specialty service the record is sent with; not part of the record itself. */
    @Transient
    var specialtyApi: AddEditSpecialtyApi? = null

    /** Adds the chosen specialty to the doctor's (POST doctors/specialities); null when none is chosen. */
    fun submit(): Call<BaseModel>? {
        val value = speciality?.toIntOrNull() ?: return null
        return specialtyApi?.addSpecialty(value)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(phone)
        dest.writeString(speciality)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DoctorData> {
        override fun createFromParcel(source: Parcel): DoctorData =
            DoctorData(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<DoctorData?> = arrayOfNulls(size)
    }
}

/** The answer of a doctor update: the doctor under "data", and the server's message. */
class DoctorResponseGET : BaseModel() {
    @SerializedName("data")
    var data: DoctorData? = null

    val statusCodeMessage: String?
        get() = message
}

/**
 * One specialty of the configs/specialities list under the names the specialty screen reads; the
 * server gives no author or times, so those stay null.
 */
class SpecialtyDto(
    val id: Int?,
    val specialtyName: String?,
    val specialtyNameBn: String?,
    val status: String?,
    val postedBy: Any? = null,
    val postedAtUtc: String? = null,
    val postedAtLocal: String? = null,
    val replaceBy: String? = null,
)

/** The list's specialties as [SpecialtyDto]s (value, name, typical name, approval status). */
val net.lorvabex.professionals.models.ModelSpecialtyListResponse.specialties: List<SpecialtyDto>
    get() = specialty.orEmpty().map { SpecialtyDto(it.value, it.name, it.typicalName, it.approvalStatus) }

/** A specialty row of the veterinary specialty list, with its selection. */
data class PetSpecialty(
    val id: Int?,
    val specialtyName: String?,
    val specialtyNameBn: String?,
    val status: String,
    val postedBy: String,
    val postedAtUtc: Int,
    val postedAtLocal: Int,
    val replaceBy: String,
    var isSelected: Boolean = false,
)
