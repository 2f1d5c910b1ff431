/*
 * Runs one PDF download attempt off the main thread and reports back on the main thread. run()
 * opens a connection to url and keeps a buffered stream only for an HTTP 200 response; otherwise
 * it sets the failed flag and disconnects. It then posts a MainThreadRunnable carrying the view,
 * flag, stream (null on failure) and target to handler.
 */
package app.common;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

import tasks.MainThreadRunnable;

public final class PdfDownloadTask implements Runnable {
    public final String url;
    /**
     * Created by the caller and shared with the posted runnable; this task only ever sets it to
     * true.
     */
    public final AtomicBoolean failed;
    public final Handler handler;
    public final CustomPdfView pdfView;
    public final Object target;

    public PdfDownloadTask(String url, AtomicBoolean failed, Handler handler, CustomPdfView pdfView, Object target) {
        this.url = url;
        this.failed = failed;
        this.handler = handler;
        this.pdfView = pdfView;
        this.target = target;
    }

    @Override
    public final void run() {
        String url = this.url;
        AtomicBoolean failed = this.failed;
        Handler handler = this.handler;
        CustomPdfView pdfView = this.pdfView;
        Object target = this.target;
        BufferedInputStream bufferedInputStream = null;
        java.net.HttpURLConnection connection = null;

        try {
            connection = (java.net.HttpURLConnection) (new URL(url)).openConnection();
            // On success the connection stays open because the posted stream still reads from it.
            if (connection.getResponseCode() == 200) {
                bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            } else {
                failed.set(true);
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            failed.set(true);
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached after either outcome of the try block, so a failed attempt is posted as well,
        // with a null stream.
        handler.post(new MainThreadRunnable(pdfView, failed, bufferedInputStream, target, 1));
    }
}
