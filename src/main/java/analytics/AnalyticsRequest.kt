package analytics

import com.google.gson.annotations.SerializedName

/**
 * Body of the analytics POST: which item (id and type) the action was taken on.
 */
data class AnalyticsRequest(
    @SerializedName("analytic_able_id")
    val analyticAbleId: Int,
    @SerializedName("analytic_able_type")
    val analyticAbleType: String?,
    @SerializedName("action")
    val action: String?
)
