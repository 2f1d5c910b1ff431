/*
 * Holds one specialty as Gson reads it, with accessors that Java code can call. The JSON "src"
 * string sits in a private field that callers reach through the icon property, while the JSON
 * "icon" object goes to image. Instances come from Gson, the empty or full constructor, or
 * create(), and each of these fills a different set of fields.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ModelSpecialty : Serializable {
    @SerializedName("name")
    @JvmField
    var name: String? = null

    // name is a field for FragmentObserver; these keep it readable and writable by getter and
    // setter for the other Java callers.
    fun getName(): String? = name

    fun setName(name: String?) {
        this.name = name
    }

    @SerializedName("typical_name")
    var typicalName: String? = null

    @SerializedName("total_doctor")
    var totalDoctors = 0

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image_path")
    var imagePath: String? = null

    @SerializedName("profession_name")
    var professionName: String? = null

    @SerializedName("value")
    var value = 0

    /**
     * Reached only through the icon property, the full constructor and create(). Gson reads and
     * writes it as "src".
     */
    @SerializedName("src")
    private var src: String? = null

    @SerializedName("approval_status")
    var approvalStatus: String? = null
    /**
     * Has no annotation, so Gson maps it by the name color.
     */
    var color = 0

    @SerializedName("note")
    var note: String? = null
    /**
     * Stays 1 when the JSON omits it, because Gson builds through the no-argument constructor. No
     * other constructor path changes it.
     */
    @SerializedName("is_specialist")
    var isSpecialist: Int? = 1

    // Exposes the "src" value under the name icon
    var icon: String?
        get() = src
        set(value) {
            src = value
        }

    /**
     * Takes the JSON "icon" object. This is separate from the icon property above, which maps to
     * "src".
     */
    @SerializedName("icon")
    var image: Icon? = null

    constructor()
    constructor(
        name: String?,
        typicalName: String?,
        totalDoctors: Int,
        description: String?,
        professionName: String?,
        value: Int,
        icon: String?,
        approvalStatus: String?,
        color: Int,
        note: String?,
        image: Icon?
    ) {
        this.name = name
        this.typicalName = typicalName
        this.totalDoctors = totalDoctors
        this.description = description
        this.professionName = professionName
        this.value = value
        this.src = icon
        this.approvalStatus = approvalStatus
        this.color = color
        this.note = note
        this.image = image
    }

    companion object {
        /**
         * Unlike the full constructor, this leaves approvalStatus, note, image and imagePath null.
         */
        @JvmStatic
        fun create(
            name: String?, typicalName: String?, description: String?, professionName: String?,
            totalDoctors: Int, value: Int, src: String?, color: Int
        ): ModelSpecialty {
            val specialty = ModelSpecialty()
            specialty.name = name
            specialty.typicalName = typicalName
            specialty.description = description
            specialty.professionName = professionName
            specialty.totalDoctors = totalDoctors
            specialty.value = value
            specialty.src = src
            specialty.color = color
            return specialty
        }
    }
}
