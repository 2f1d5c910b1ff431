package model;

import net.lorvabex.professionals.models.ModelAttachment;

/**
 * The consultation history's name for the attachment the attachment dialog shows (it reads its
 * "item" argument as ModelAttachment).
 */
public class Attachment extends ModelAttachment {
}
