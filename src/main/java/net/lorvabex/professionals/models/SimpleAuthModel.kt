/*
 * Holds a calling code, a contact number, a code, and lead-source and campaign tags. Gson
 * serializes them under the listed keys, and they pass between Android components as a Parcelable.
 * The parcel constructor reads nine strings in the same order that writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor.
 */
package net.lorvabex.professionals.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimpleAuthModel(
        @SerializedName("country_calling_code") val countryCallingCode:String?,
        @SerializedName("contact_no") val contactNo: String?,
        @SerializedName("otp") var otp:String?,
        @SerializedName("source") var source:String? = null,
        @SerializedName("other_lead_source") val otherSource:String? = null,
        @SerializedName("utm_source") val utmSource:String? = null,
        @SerializedName("utm_campaign") val utmCampaign:String? = null,
        @SerializedName("utm_campaignid") val utmCampaignId:String? = null,
        @SerializedName("utm_keyword") val utmKeyword:String? = null
        ): Parcelable{
    /**
     * These positions must match writeToParcel exactly, because adding or reordering a field in
     * only one place shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCallingCode)
        parcel.writeString(contactNo)
        parcel.writeString(otp)
        parcel.writeString(source)
        parcel.writeString(otherSource)
        parcel.writeString(utmSource)
        parcel.writeString(utmCampaign)
        parcel.writeString(utmCampaignId)
        parcel.writeString(utmKeyword)
    }

    /**
     * Returning zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android finds the static field it requires for unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SimpleAuthModel> {
        override fun createFromParcel(parcel: Parcel): SimpleAuthModel {
            return SimpleAuthModel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleAuthModel?> {
            return arrayOfNulls(size)
        }
    }
}
