package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelAverageVideoCallRatio {
    @SerializedName("all_time")
    var allTimeRation: AllTimeRatio? = null

    @SerializedName("n_days")
    var nDaysRation: NDaysRatio? = null

    /**
     * Inner classes hold a reference to the outer instance, so a reflective parser needs that
     * outer object to build them.
     */
    inner class AverageMinutes {
        @SerializedName("avg")
        var avg: Double? = null
            /**
             * Private setters keep these values read-only to callers; only the parser fills them.
             */
            private set

        @SerializedName("status")
        var status: String? = null
            private set
    }

    inner class AllTimeRatio {
        @SerializedName("minutes")
        var minutes: AverageMinutes? = null
            private set

        @SerializedName("percentage")
        var percentage: Percentage? = null
            private set
    }

    /**
     * Same shape as AllTimeRatio plus "days", the window length the n_days figures cover.
     */
    inner class NDaysRatio {
        @SerializedName("minutes")
        var minutes: AverageMinutes? = null
            private set

        @SerializedName("percentage")
        var percentage: Percentage? = null
            private set

        @SerializedName("days")
        var days: Int? = null
            private set
    }

    inner class Percentage {
        @SerializedName("value")
        var value: Double? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set
    }
}
