/*
 * Wraps the earnings summary found under the JSON "data" key.
 */
package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel

@Keep
class EarningsModel() : BaseModel() {

    @SerializedName("data")
    var earningsData: EarningsData? = null
        /**
         * Outside code can only read this; Gson sets the backing field by reflection.
         */
        private set

}
