/*
 * Gson-mapped response whose "data" array fills bannerList, which outside code can read but not
 * assign.
 */
package net.lorvabex.professionals.common.features.banner.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelBanner

@Keep
class ModelBannerListResponse : BaseModel() {

    @SerializedName("data")
    var bannerList: List<ModelBanner>? = null
        private set

}
