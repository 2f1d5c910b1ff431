package net.lorvabex.professionals.utilities.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Scrollable PDF viewer: every page of a loaded document is rendered with the platform's
 * PdfRenderer into an image at the view's width, one below the other.
 */
class CustomPdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(pages, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Clears the pages of an earlier document, before a new one is fetched. */
    fun prepare() {
        pages.removeAllViews()
        scrollTo(0, 0)
    }

    /**
     * Shows the PDF the stream holds, replacing any earlier document. The stream is read to its
     * end and closed. Returns false when it is not a readable PDF; the view is then left empty.
     */
    fun load(stream: InputStream): Boolean {
        prepare()
        val file = File.createTempFile("pdf_view", ".pdf", context.cacheDir)
        return try {
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val width = if (width > 0) width else resources.displayMetrics.widthPixels
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val height = width * page.height / page.width
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Pages are rendered on white, as PDF pages have no transparency.
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            val image = ImageView(context)
                            image.adjustViewBounds = true
                            image.setImageBitmap(bitmap)
                            pages.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        }
                    }
                }
            }
            true
        } catch (e: IOException) {
            Log.e("CustomPdfView", "load: ${e.message}")
            pages.removeAllViews()
            false
        } catch (e: SecurityException) {
            // A password-protected document cannot be rendered.
            Log.e("CustomPdfView", "load: ${e.message}")
            pages.removeAllViews()
            false
        } finally {
            file.delete()
        }
    }
}
