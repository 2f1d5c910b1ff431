package tasks

import android.view.View
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Posted to the main thread once a PDF download has ended (kind 1): shows the downloaded document
 * in the viewer, unless the download failed, and then hides the loading view (target) the loader
 * had shown.
 */
class MainThreadRunnable(
    private val pdfView: CustomPdfView,
    private val failed: AtomicBoolean,
    private val stream: InputStream?,
    private val target: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                if (!failed.get() && stream != null) {
                    if (!pdfView.load(stream)) {
                        failed.set(true)
                    }
                } else {
                    stream?.close()
                }
                if (target is View) {
                    target.visibility = View.GONE
                }
            }
        }
    }
}
