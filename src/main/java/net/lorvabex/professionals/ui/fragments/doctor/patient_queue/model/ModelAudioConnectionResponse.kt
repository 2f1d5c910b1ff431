/*
 * Adds the "data" payload to BaseModel's fields; Gson sets audioCallInfo by reflection, while
 * other code can only read it.
 */
package net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelAudioConnectionResponse : BaseModel() {

    @SerializedName("data")
     var audioCallInfo: AudioCallInfo? = null
        private set
}
