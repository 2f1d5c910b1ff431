/*
 * Gson reads the JSON "data" object into field, which stays null when that key is absent.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class ModelFieldsResponse : BaseModel() {
    @SerializedName("data")
    var field: ModelField? = null
        private set
}
