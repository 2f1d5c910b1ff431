/*
 * Response wrapper whose "data" key holds the video call figures, next to whatever BaseModel
 * declares.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelAverageVideoCallRatioResponse : BaseModel() {
    @SerializedName("data")
    var averageVideoCallData: ModelAverageVideoCallRatio? = null
        private set
}
