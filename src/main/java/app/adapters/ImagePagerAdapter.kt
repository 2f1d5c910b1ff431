/*
 * ViewPager adapter that shows a list of attachments, one page each: PDFs go to a PDF viewer, and
 * other items are loaded from their url with Glide into an image view. Each page's root view is
 * the key ViewPager hands back, so isViewFromObject and destroyItem work on that root. When an
 * image loads or fails, a listener hides that page's loading label, and on success it stores the
 * first bitmap back into the attachment. The context is taken from the dialog fragment at
 * construction, so the fragment must already be attached.
 */
package app.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.databinding.ItemImagePagerBinding as CardLayoutBinding
import net.lorvabex.professionals.models.ModelAttachment
import net.lorvabex.professionals.R

class ImagePagerAdapter(
    _activity: DialogFragment,
    val items: List<ModelAttachment>
) : PagerAdapter() {

    /**
     * Holds only the most recently instantiated page; each image listener keeps the binding of
     * the page it was created for.
     */
    lateinit var binding: CardLayoutBinding
    val activity: DialogFragment = _activity
    val context: Context

    init {
        // requireContext throws if the dialog fragment is not attached yet.
        context = activity.requireContext()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        // Compares by identity with the page root returned by instantiateItem; the cast throws for
        // any key that is not a ConstraintLayout.
        return view === `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            activity.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Must be assigned before ImageLoadListener is built below, because the listener copies
        // this field when it is constructed.
        binding = CardLayoutBinding.inflate(layoutInflater, container, false)
        if (items[position].isPdf) {
            binding.imgDisplay.visibility = View.GONE
            binding.pdfViewer.visibility = View.VISIBLE
            // PDF pages skip Glide, so no listener runs for them and tvLoading keeps whatever
            // state the layout gives it.
            binding.pdfViewer.prepare()
        } else {
            binding.imgDisplay.visibility = View.VISIBLE
            binding.pdfViewer.visibility = View.GONE
            try {
                // DATA keeps the downloaded source on disk; on failure Glide shows
                // img_not_available.
                Glide.with(context).load(items[position].url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.img_not_available)
                    .listener(ImageLoadListener(this, position))
                    .into(
                        binding.imgDisplay
                    )
            } catch (e: Exception) {
                // An exception while setting up the request is only logged, and the page is still
                // added below.
                e.printStackTrace()
            }
        }
        (container as ViewPager).addView(binding.root)
        // This root is the key later passed to isViewFromObject and destroyItem.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ConstraintLayout)
    }

    private class ImageLoadListener(
        private val pagerAdapter: ImagePagerAdapter,
        private val position: Int
    ) : RequestListener<Drawable> {
        /**
         * Copied at construction so that later pages overwriting pagerAdapter.binding do not
         * redirect this listener to another page.
         */
        private val pageBinding: CardLayoutBinding = pagerAdapter.binding

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            pagerAdapter.run {
                pageBinding.tvLoading.visibility = View.GONE
            }
            // Returning false lets Glide go on and put the error drawable into the view.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Keeps the first bitmap per attachment and never overwrites it; drawables that are
            // not a BitmapDrawable leave it unset.
            if (pagerAdapter.items[position].bitmap == null) pagerAdapter.items[position].bitmap =
                (resource as? BitmapDrawable)?.bitmap
            pagerAdapter.run {
                pageBinding.tvLoading.visibility = View.GONE
            }
            // Returning false lets Glide set the loaded drawable into the view itself.
            return false
        }
    }
}
