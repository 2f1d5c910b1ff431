package app.models

import net.lorvabex.professionals.models.ModelAttachment

/**
 * The chat screen's name for the attachment the image slider shows (ImageSliderDialog reads its
 * "item" list as ModelAttachment).
 */
typealias Attachment = ModelAttachment
