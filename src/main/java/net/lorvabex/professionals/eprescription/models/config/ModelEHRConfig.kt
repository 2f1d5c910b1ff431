package net.lorvabex.professionals.eprescription.models.config

import androidx.annotation.Keep
import com.media365ltd.doctime.models.ehr.config.Profession
import j9.b_2

/**
 * Both lists are nullable, so a response that omits either key still parses and callers must
 * handle null.
 */
@Keep
data class ModelEHRConfig(
    @b_2("blood_groups")
    var bloodGroups: List<String>?,
    @b_2("professions")
    var professions: List<Profession>?
)
