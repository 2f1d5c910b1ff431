/*
 * Login response whose "data" key Gson reads into a ModelLogin, alongside BaseModel's fields.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModelLoginResponse : BaseModel() {
    @SerializedName("data")
    var login: ModelLogin? = null
}
