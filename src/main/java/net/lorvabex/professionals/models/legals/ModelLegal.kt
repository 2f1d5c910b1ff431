package net.lorvabex.professionals.models.legals

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One legal document (terms, privacy policy ...) from configs/legals, cached in the Room legal
 * table under its name.
 */
@Keep
class ModelLegal {
    @SerializedName("content")
    var content: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("file_path")
    var filePath: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("version")
    var version: String? = null
}
