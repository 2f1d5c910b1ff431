package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One row of the clinic type list from configs/fields, cached in Room. Every property defaults to null,
 * so keys missing from the payload leave their fields null.
 */
@Keep
class ClinicType {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null
}
