/*
 * Holds an address, a contact number, an email and a name from the JSON keys shown, and any of
 * them may be null.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("address") val address: Address?, @SerializedName("contact_no") val contactNo: String?,
        @SerializedName("email") val email: String?, @SerializedName("name") val name: String?)
