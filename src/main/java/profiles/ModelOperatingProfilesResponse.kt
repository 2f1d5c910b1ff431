package profiles

import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelPatient

/**
 * The operating profiles (patients) a patient user has, in "data".
 */
class ModelOperatingProfilesResponse : BaseModel() {
    @SerializedName("data")
    var profiles: ArrayList<ModelPatient>? = null
}
