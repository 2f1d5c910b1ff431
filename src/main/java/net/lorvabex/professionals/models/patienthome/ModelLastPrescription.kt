package net.lorvabex.professionals.models.patienthome

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import net.lorvabex.professionals.models.ModelVisit

/**
 * A patient's latest prescription, as the visit it was written in.
 */
class ModelLastPrescription : Serializable {
    @SerializedName("visit")
    var visit: ModelVisit? = null
}
