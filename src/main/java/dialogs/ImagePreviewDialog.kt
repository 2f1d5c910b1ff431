/*
 * Shows one image in a full-screen translucent dialog, with a spinning placeholder while it loads
 * and a tap target that dismisses the dialog. onCreate reads the image address from the
 * "image_url" argument before any views exist. createBinding builds the view binding by hand from
 * dialog_image_preview. setupViews then hands the address to Glide and wires the close click.
 */
package dialogs

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import api2.BaseDialogFragmentViewBinding
import app.databinding.SimpleImagesBinding
import net.lorvabex.professionals.R

class ImagePreviewDialog : BaseDialogFragmentViewBinding() {
    private var imageUrl : String? = null
    companion object{
        const val INITIAL_VALUE =0
        /** INITIAL_VALUE under the name the Java click handlers read. */
        const val DEFAULT_CODE = INITIAL_VALUE
    }

    /**
     * Dismisses the dialog when imageLeft is tapped; setupViews calls this once the binding
     * exists.
     */
    private fun setClick(){
        (binding as SimpleImagesBinding).imageLeft.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Looks up the required views in order, and missingId records which lookup is in progress, so
     * the exception names the first absent ID: iv_close when that is missing, iv_image only when
     * iv_close was found. The layout root must be a ConstraintLayout, or the cast fails before any
     * lookup.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_image_preview,null,false)
        val rootView = view as ConstraintLayout
        var missingId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.iv_image
            val ivImage = view.findViewById<ImageView>(R.id.iv_image)
            if (ivImage != null) {
                return SimpleImagesBinding(rootView, ivClose, ivImage)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun loadData() {


    }

    override fun setupViews() {
        val context = requireContext()
        val imagePath = imageUrl
        val imageView = (binding as SimpleImagesBinding).imageRight
        // Spinner with a 5px stroke and a 30px radius, started at once so it animates while Glide
        // shows it as the placeholder, until the loaded image replaces it.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        try {
            // DATA caches the fetched source data on disk, so reopening the same address decodes
            // from that cache instead of fetching again.
            com.bumptech.glide.Glide.with(context).load(imagePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(circularProgressDrawable).into(imageView)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        setClick()


    }

    override fun onViewReady() {

    }



    override fun clearCache() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is built, which happens after onCreate; the
        // translucent no-title theme gives the full-screen overlay.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("image_url")
        }


    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

}
