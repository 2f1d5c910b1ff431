package net.lorvabex.professionals.models.appointment

import androidx.annotation.Keep
import json.JsonName

@Keep
data class Speciality(
    @JsonName("description")
    val description: String?,
    @JsonName("icon")
    val icon: Icon?,
    @JsonName("name")
    val name: String?,
    @JsonName("parent_id")
    val parentId: Any?,
    @JsonName("profession_name")
    val professionName: String?,
    @JsonName("should_auto_verified")
    val shouldAutoVerified: Int?,
    @JsonName("typical_name")
    val typicalName: String?,
    @JsonName("value")
    val value: Int?
)
