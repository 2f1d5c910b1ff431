package dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.common.BitmapUtils
import app.util.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog

/**
 * Glide target of the image slider's download: saves the loaded image of the current attachment to
 * the gallery, named by its id with the "DT_Attachment_" prefix, and says so.
 */
class BankSelectListener(
    private val context: Context,
    private val dialog: ImageSliderDialog
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        BitmapUtils.saveToGallery(context, resource, dialog.attachment.id, 0, "DT_Attachment_")
        ToastUtils.showSuccessToast(
            context,
            context.getString(net.lorvabex.professionals.R.string.message_success_attachment_saved_on_gallery)
        )
    }
}
