/*
 * Shows a list of attachments as a full-screen gallery: a ViewPager of large images above a
 * horizontal, snapping strip of thumbnails, both fed the same list. newInstance packs the list,
 * start index and download flag into the arguments, and setupViews reads them back, builds both
 * adapters and wires the listeners. Selecting a page updates the counter, scrolls and highlights
 * the matching thumbnail, and records the current attachment; onImageClick moves the pager, which
 * leads back to that same path. When every requested permission is granted, the current
 * attachment's URL is loaded as a bitmap with Glide into a BankSelectListener. Views are looked up
 * once through viewCache, which is emptied when the view is destroyed.
 */
package net.lorvabex.professionals.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager.widget.ViewPager
import app.adapters.SliderImageAdapter
import app.adapters.ImagePagerAdapter
import app.common.LocaleUtils
import app.common.SnapScroller
import app.core.PreferenceStore
import api2.BaseDialogFragmentWithPermissions
import butterknife.OnClick
import clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dialogs.BankSelectListener
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelAttachment
import net.lorvabex.professionals.models.ModelVisit

@SuppressLint("NonConstantResourceId")
class ImageSliderDialog : BaseDialogFragmentWithPermissions(), MultiplePermissionsListener,
    SliderImageAdapter.OnSliderImageClickListener {
    var items: List<ModelAttachment>? = null
    /**
     * Index of the page on screen; starts from the "position" argument and follows every page
     * selection.
     */
    var position = 0
    /**
     * Only controls whether the download button is made visible.
     */
    private var downloadEnabled = false
    private var pagerAdapter: ImagePagerAdapter? = null
    private lateinit var recyclerViewAdapter: SliderImageAdapter
    lateinit var attachment: ModelAttachment
    /**
     * While empty, setupViews passes the storage-permission string instead.
     */
    private var permissionMessage: String? = ""
    /**
     * Set to the size of items and used as the total in the counter text.
     */
    private var imageCount = 0
    /**
     * Maps a view id to the view found for it, so each lookup runs findViewById at most once per
     * view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private var caption: String? = ""
    /**
     * When null or empty, updateCounter falls back to the fmt_image_out_of string resource.
     */
    private var counterFormat: String? = ""

    /**
     * Shows a one-based position, e.g. pos 0 with 5 images passes "1" and "5" into the format.
     */
    private fun updateCounter(pos: Int) {
        val counter = getCachedView(R.id.counter) as TextView
        val format = counterFormat
        val pos1 = (pos + 1).toString()
        val count = imageCount.toString()
        counter.text = if (format.isNullOrEmpty()) {
            counter.context.getString(R.string.fmt_image_out_of, pos1, count)
        } else {
            LocaleUtils.formatPlaceholders(format, arrayOf<Any?>(pos1, count))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is built later in the
        // lifecycle.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun getLayoutId(): Int
        = R.layout.dialog_image_slider

    override fun setupViews() {
        val args = arguments
        // The cast is unchecked: a null or missing "item" argument throws here, before the null
        // check below is reached.
        // Callers pass ModelAttachment, or the visit's ModelVisit.Attachment (its label and src).
        items = (args?.getSerializable("item") as List<*>).map {
            // Anything that is neither type fails the cast and throws.
            it as? ModelAttachment ?: (it as ModelVisit.Attachment).let { a -> ModelAttachment().apply { title = a.label; url = a.src } }
        }
        position = args?.getInt("position", 0)!!
        downloadEnabled = args?.getBoolean("download", false)!!

        if (items == null) return

        (getCachedView(R.id.cl_root) as ConstraintLayout).let {
            setupPermissionListener(
                it,
                this,
                if (permissionMessage.isNullOrEmpty()) {
                    mActivity?.getString(R.string.message_storage_permission_for_prescription)
                } else {
                    permissionMessage ?: ""
                }
            )
        }

        if (downloadEnabled) {
            (getCachedView(R.id.download) as ImageView).visibility = View.VISIBLE
        }

        // Requires 0 <= position < items.size; an empty list or an index out of range throws here.
        attachment = items!![this.position]

        imageCount = items!!.size

        updateCounter(this.position)

        // The snap helper makes the thumbnail strip settle with one item aligned after a fling.
        val snapHelper: SnapHelper =
            LinearSnapHelper()
        recyclerViewAdapter =
            SliderImageAdapter(this, this.position)
        (getCachedView(R.id.recyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = recyclerViewAdapter

        snapHelper.attachToRecyclerView(getCachedView(R.id.recyclerView) as RecyclerView?)

        // Both the strip and the pager below receive the same list, so a page index and a
        // thumbnail index refer to the same attachment.
        recyclerViewAdapter.images = items!!

        pagerAdapter = ImagePagerAdapter(this, items!!)
        (getCachedView(R.id.viewpager) as ViewPager).adapter = pagerAdapter
        (getCachedView(R.id.viewpager) as ViewPager).currentItem = this.position
        (getCachedView(R.id.viewpager) as ViewPager).addOnPageChangeListener(PageChangeListener())
        (getCachedView(R.id.download) as ImageView).setOnClickListener(
            ClickDispatcher(
                this,
                8
            )
        )
    }

    /**
     * A null report throws here; nothing happens unless every permission was granted.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        if (report!!.areAllPermissionsGranted()) {
            val context = mActivity
            // With no attached activity the download is skipped silently.
            if (context != null) {
                val url = attachment.url
                val imageTarget =
                    BankSelectListener(context, this)

                try {
                    // DATA caches the fetched source bytes on disk; the try only catches errors
                    // raised while starting the request, and they are just printed.
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageTarget)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequests: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Continues the request without showing any rationale.
        token?.continuePermissionRequest()
    }

    override fun loadLocaleTexts() {
        // Only a stored user whose role is "patient" gets the base texts loaded, and that runs on
        // the IO dispatcher in a new scope; other users skip it.
        if (PreferenceStore.getUser(requireContext()) != null &&
            PreferenceStore.getUser(requireContext())?.userRole == "patient"
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                super.loadLocaleTexts()
            }
        }
    }

    /**
     * Does nothing: the shown data comes only from the arguments.
     */
    override fun loadData() {
    }

    /**
     * getOrPut stores a null result but retries a key whose value is null, so a view missing once
     * is searched for again on the next call.
     */
    private fun getCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            view?.findViewById(viewId)
        }
    }

    @OnClick
    fun closeClicked() {
        dismiss()
    }

    private inner class PageChangeListener :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Intentionally empty
        }

        /**
         * Keeps the strip in step with the pager: scrolls to the matching thumbnail, marks it
         * selected and rebinds every item so the old highlight clears.
         */
        override fun onPageSelected(position: Int) {
            updateCounter(position)
            (getCachedView(R.id.recyclerView) as RecyclerView).apply {
                val position1: Int = this@ImageSliderDialog.position
                val adapter1: SliderImageAdapter = recyclerViewAdapter
                val smoothScroller = SnapScroller(-1, context)
                smoothScroller.setTargetPosition(position)
                layoutManager?.startSmoothScroll(smoothScroller)
                adapter1.selectedIndex = position
                adapter1.notifyDataSetChanged()
                // Storing the position and attachment here makes a later download fetch the image
                // now on screen.
                this@ImageSliderDialog.position = position
                attachment = items!![this@ImageSliderDialog.position]
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Intentionally empty
        }
    }

    /**
     * Setting currentItem to a different page fires onPageSelected, which does the counter and
     * strip updates.
     */
    override fun onImageClick(position: Int) {
        (getCachedView(R.id.viewpager) as ViewPager).currentItem = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views cached from the destroyed hierarchy must not be reused if the view is created
        // again.
        viewCache.clear()
    }

    override fun clearCache() {
        // Forces the next getCachedView calls to look the views up anew.
        viewCache.clear()
    }

    companion object {
        /** The companion, under the name the Java click handlers read. */
        @JvmField
        val companion: Companion = this

        /**
         * The keys written here are the ones setupViews reads; the list's runtime class must be
         * Serializable or the cast throws, and a null list later fails the cast in setupViews.
         */
        fun newInstance(
            downloadEnabled: Boolean,
            items: List<ModelAttachment?>?,
            position: Int
        ): ImageSliderDialog {
            val args = Bundle()
            args.putSerializable("item", items as Serializable?)
            args.putInt("position", position)
            args.putBoolean("download", downloadEnabled)
            val result = ImageSliderDialog()
            result.arguments = args
            return result
        }
    }
}
