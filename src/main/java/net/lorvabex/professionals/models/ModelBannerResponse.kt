/*
 * Response wrapper whose "data" key holds a single banner, or null if it is absent.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelBannerResponse : BaseModel() {

    @SerializedName("data")
    var banner: ModelBanner? = null
        private set
}
