/*
 * Display data for a referred doctor, with specialities held as one string rather than as a list.
 */
package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelReferredDoctor {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("profile_photo_path")
    var profilePhotoPath: String? = null
    @SerializedName("specialities")
    var specialities: String? = null
}
