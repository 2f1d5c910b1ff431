/*
 * Starts a PDF load: it makes the target view visible, then runs a PdfDownloadTask on a new
 * background thread that posts its result back through a main-looper handler.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

public final class PdfLoader {
    public PdfLoader() {
    }

    public static void loadPdf(String pdfUrl, CustomPdfView pdfView, Object target) {
        // A new flag on each call keeps one load's failure from affecting another.
        AtomicBoolean failed = new AtomicBoolean(false);
        // Views are changed here directly, so this method is meant to run on the main thread; a
        // target that is neither a TextView nor a LinearLayout is left as it is.
        if (target instanceof TextView) {
            ((TextView) target).setVisibility(View.VISIBLE);
        }


        if (target instanceof LinearLayout) {
            ((LinearLayout) target).setVisibility(View.VISIBLE);
        }

        // A new single-thread executor is created on every call and shut down once the task is queued.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so the task's result runs on the main thread whichever thread
        // called loadPdf.
        Handler androidHandler = new Handler(Looper.getMainLooper());

        executor.execute(new PdfDownloadTask(pdfUrl, failed, androidHandler, pdfView, target));
        // shutdown still lets the already submitted download run to completion; it only refuses
        // further tasks.
        executor.shutdown();
    }
}
