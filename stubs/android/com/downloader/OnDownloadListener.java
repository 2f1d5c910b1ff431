// Stand-in for PRDownloader's OnDownloadListener (the registry does not serve PRDownloader): told on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
