package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
class ModelInvestigationNoteResponse : BaseModel() {

    /**
     * Stays null when the response carries no data key.
     */
    @JsonKey("data")
    var note: ModelInvestigationNote? = null

}
