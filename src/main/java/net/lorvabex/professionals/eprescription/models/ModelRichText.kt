package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import richtext.RichTextType

/**
 * Not serialized. icon holds an Int value paired with a RichTextType.
 */
@Keep
data class ModelRichText(val icon: Int,
                         val type: RichTextType)
