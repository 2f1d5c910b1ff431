/*
 * Display data for a referred campaign; the JSON key "image_path" is read into the icon property.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelReferredCampaign {
    @SerializedName("image_path")
    var icon: String? = null
    @SerializedName("title")
    var title: String? = null
}
