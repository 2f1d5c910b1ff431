/*
 * Response whose "data" key Gson reads into a list of special-fee entries, null when absent.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelSpecialFeeDoctorsResponse : BaseModel() {
    @SerializedName("data")
    var specialFeeDoctors: List<ModelSpecialFee>? = null
}
