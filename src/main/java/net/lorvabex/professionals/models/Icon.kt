package net.lorvabex.professionals.models

import androidx.annotation.Keep
import json.JsonField
import java.io.Serializable

/**
 * Serializable so an instance can travel through Intent extras or Bundles unchanged.
 */
@Keep
class Icon(@JsonField("src") var src: String?) : Serializable
