package net.lorvabex.professionals.eprescription.models

import androidx.annotation.Keep
import richtext.RichTextAction

/**
 * Not serialized. icon holds an Int value paired with a RichTextAction.
 */
@Keep
data class ModelRichText(val icon: Int,
                         val type: RichTextAction)
