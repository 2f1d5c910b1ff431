/*
 * Adds the investigation note under the "data" key to BaseModel; it stays null until assigned.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelInvestigationNoteResponse : BaseModel() {

    @SerializedName("data")
    var note: ModelInvestigationNote? = null

}
