// Stand-in for PRDownloader's DownloadRequest (the registry does not serve PRDownloader): downloads over HTTP.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final DownloadRequestBuilder builder;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns nothing, unlike PRDownloader's start, which returns an int download id used to
     * pause, resume or cancel, so a download started here cannot be stopped.
     */
    public void start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Error error = download();
            main.post(() -> {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        }, "PRDownloader").start();
    }

    /** Writes the body to a temporary file beside the target and renames it when complete; null on success. */
    private Error download() {
        File dir = new File(builder.dirPath);
        File file = new File(dir, builder.fileName);
        File temp = new File(dir, builder.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return new Error("HTTP " + code + " for " + builder.url);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new Error("cannot create " + dir);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                return new Error("cannot write " + file);
            }
            return null;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return new Error(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
