/*
 * Takes the decoded bitmap of an image attachment from Glide, saves it to the gallery through
 * BitmapUtils and shows an info toast. The toast uses the dialog's galleryMessage when it is set
 * and a string resource otherwise. The attachment is read from the dialog only when the bitmap
 * arrives, so it must still be set then.
 */
package net.lorvabex.professionals.ui.dialogs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.common.BitmapUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util.ToastUtils
class GalleryBitmapTarget(
    private val activity: Activity,
    private val dialog: AttachmentDialog
) : CustomTarget<Bitmap>() {
    /**
     * The bitmap is used only inside onResourceReady, so nothing needs releasing when Glide clears
     * the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Runs once Glide has decoded the full bitmap; the attachment id becomes the gallery file
     * name with the "DT_Attachment_" prefix.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        BitmapUtils.saveToGallery(
            activity,
            resource,
            dialog.attachment!!.id,
            0,
            "DT_Attachment_"
        )
        ToastUtils.showInfo(
            dialog.mActivity,
            dialog.galleryMessage?.takeIf { !it.isNullOrEmpty() }
                ?: dialog.mActivity?.getString(net.lorvabex.professionals.R.string.message_success_attachment_saved_on_gallery))
    }

}
