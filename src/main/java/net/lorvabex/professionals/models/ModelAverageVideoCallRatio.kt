/*
 * Models the average video call figures found in a response's data, split into an all-time block
 * and a last-n-days block. Gson writes each block's minutes and percentage objects, and the n-days
 * block's day count, straight into fields, and the private setters leave them read-only to Kotlin
 * callers. Callers read through the nested interfaces, so both blocks return AverageMinutes as a
 * Duration and Percentage as a Ratio. A missing key leaves its field null, so every getter can
 * return null.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class ModelAverageVideoCallRatio {
    @SerializedName("all_time")
    var allTimeRation: AllTimeRatio? = null

    /**
     * This block has the same shape as the all-time block plus a day count, and callers read it as
     * NDaysRation.
     */
    @SerializedName("n_days")
    var nDaysRation: NDaysRatio? = null

    inner class AverageMinutes : Duration {
        @SerializedName("avg")
        var avg: Double? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set

        override fun getValue(): Double? = avg

        override fun getLabel(): String? = status
    }

    inner class AllTimeRatio : AllTimeRation {
        @SerializedName("minutes")
        var minutes: AverageMinutes? = null
            private set

        @SerializedName("percentage")
        var percentage: Percentage? = null
            private set

        override fun getDuration(): Duration? = minutes

        override fun getRatio(): Ratio? = percentage
    }

    inner class NDaysRatio : NDaysRation {
        @SerializedName("minutes")
        var minutes: AverageMinutes? = null
            private set

        @SerializedName("percentage")
        var percentage: Percentage? = null
            private set

        /**
         * This overrides the interface's val with a private setter, so only deserialization fills
         * it.
         */
        @SerializedName("days")
        override var days: Int? = null
            private set

        override fun getDuration(): Duration? = minutes

        override fun getRatio(): Ratio? = percentage
    }

    /**
     * Both blocks share this class, which maps "value" and "status" onto Ratio's percentage and
     * label.
     */
    inner class Percentage : Ratio {
        @SerializedName("value")
        var value: Double? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set

        override fun getLabel(): String? = status

        override fun getPercentage(): Double? = value
    }

    /** A period's average call length: value in minutes.seconds, label its rating. */
    interface Duration {
        fun getValue(): Double?

        fun getLabel(): String?
    }

    /** A period's share of adequate calls: percentage, label its rating. */
    interface Ratio {
        fun getLabel(): String?

        fun getPercentage(): Double?
    }

    /** The all-time figures as the dashboard reads them. */
    interface AllTimeRation {
        fun getDuration(): Duration?

        fun getRatio(): Ratio?
    }

    /** The last-n-days figures as the dashboard reads them. */
    interface NDaysRation : AllTimeRation {
        val days: Int?
    }
}
