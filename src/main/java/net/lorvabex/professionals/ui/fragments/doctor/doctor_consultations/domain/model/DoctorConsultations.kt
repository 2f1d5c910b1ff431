/*
 * Gson model of one page of doctor consultations: the visits in data, plus page links and meta,
 * all nullable.
 */
package net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.ModelVisit

@Keep
data class DoctorConsultations(
    @SerializedName("data")
    val `data`: List<ModelVisit>?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("meta")
    val meta: Meta?
)
