package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField

@Keep
class ModelAverageVideoCallRatio {
    @JsonField("all_time")
    var allTimeRation: AllTimeRatio? = null

    @JsonField("n_days")
    var nDaysRation: NDaysRatio? = null

    /**
     * Inner classes hold a reference to the outer instance, so a reflective parser needs that
     * outer object to build them.
     */
    inner class AverageMinutes {
        @JsonField("avg")
        var avg: Double? = null
            /**
             * Private setters keep these values read-only to callers; only the parser fills them.
             */
            private set

        @JsonField("status")
        var status: String? = null
            private set
    }

    inner class AllTimeRatio {
        @JsonField("minutes")
        var minutes: AverageMinutes? = null
            private set

        @JsonField("percentage")
        var percentage: Percentage? = null
            private set
    }

    /**
     * Same shape as AllTimeRatio plus "days", the window length the n_days figures cover.
     */
    inner class NDaysRatio {
        @JsonField("minutes")
        var minutes: AverageMinutes? = null
            private set

        @JsonField("percentage")
        var percentage: Percentage? = null
            private set

        @JsonField("days")
        var days: Int? = null
            private set
    }

    inner class Percentage {
        @JsonField("value")
        var value: Double? = null
            private set

        @JsonField("status")
        var status: String? = null
            private set
    }
}
