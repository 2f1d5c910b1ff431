/*
 * Holds an icon's "src" string and is Java-serializable so it can be passed in serialized form.
 */
package net.lorvabex.professionals.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Icon(@SerializedName("src") var src: String?) : Serializable
