/*
 * Adds the response's data array to the fields of BaseModel.
 */
package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelBookedAppointmentResponse : BaseModel() {
    @SerializedName("data")
    var appointment: List<ModelBookedAppointment>? = null
        /**
         * Gson fills the list reflectively, and it stays null when data is absent.
         */
        private set
}
