/*
 * Queue snapshot as Gson reads it: a meta block of counts and a list of queue entries. Each entry
 * ties a patient id to a visit that carries its doctor id and name.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelPusherQueueResponse(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("queue")
    val queue: List<Queue>? = null
) {
    @Keep
    data class Meta(
        @SerializedName("length")
        val length: Int,
        @SerializedName("total_invisible")
        val totalInvisible: Int,
        @SerializedName("total_visible")
        val totalVisible: Int
    )

    /**
     * dequeued_at is typed Any, so Gson fills it with whatever JSON value arrives, such as a
     * string, number, map or null, and callers must check its type. enqueued_at stays raw text
     * with no date parsing here.
     */
    @Keep
    data class Queue(
        @SerializedName("dequeued_at")
        val dequeuedAt: Any,
        @SerializedName("enqueued_at")
        val enqueuedAt: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("patient")
        val patient: Patient,
        @SerializedName("visit")
        val visit: Visit
    ) {
        /**
         * Only the id is read from the nested patient object.
         */
        @Keep
        data class Patient(
            @SerializedName("id")
            val id: Int
        )

        @Keep
        data class Visit(
            @SerializedName("doctor_id")
            val doctorId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("patient_id")
            val patientId: Int,
        )

    }
}
