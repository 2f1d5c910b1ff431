/*
 * Holds one specialty entry with its approval state and attached proof, filled by Gson from the
 * JSON keys in the annotations and passable through Java serialization. Gson uses the no-argument
 * constructor, so absent keys keep their initial values. The eight-argument constructor leaves
 * parent, proof, proof type and auto-verify at their defaults.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ModelSpecialtyProof : Serializable{

    @SerializedName("approval_status")
    var approvalStatus: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("icon")
    var icon: Icon? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("profession_name")
    var professionName: String? = null

    @SerializedName("typical_name")
    var typicalName: String? = null

    @SerializedName("value")
    var value: Int? = null

    @SerializedName("note")
    var note: String? = null

    @SerializedName("parent_id")
    var parentId: Int? = null

    @SerializedName("proof")
    var proof: Proof? = null

    @SerializedName("proof_type")
    var proofType: String? = null

    /**
     * Arrives as an integer flag rather than a boolean, and stays 0 when the key is absent.
     */
    @SerializedName("should_auto_verified")
    var isAutoVerified: Int = 0

    /**
     * Because it is transient, both Gson and Java serialization skip it, so it comes back as false
     * after either one.
     */
    @Transient
    var isSelected: Boolean = false

    constructor(
        approvalStatus: String?, description: String?,
        icon: Icon?, name: String?, professionName: String?, typicalName: String?,
        value: Int?, note: String?,
    ) {
        this.approvalStatus = approvalStatus
        this.description = description
        this.icon = icon
        this.name = name
        this.professionName = professionName
        this.typicalName = typicalName
        this.value = value
        this.note = note
    }

    constructor()
}
