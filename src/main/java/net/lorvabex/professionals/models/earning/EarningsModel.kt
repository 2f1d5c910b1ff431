package net.lorvabex.professionals.models.earning

import androidx.annotation.Keep
import j9.b_2
import net.lorvabex.professionals.models.BaseModel

@Keep
class EarningsModel() : BaseModel() {

    /**
     * The earnings payload arrives under the "data" key and stays null when that key is absent.
     */
    @b_2("data")
    var earningsData: EarningsData? = null
        private set

}
