package app.api;

import api2.BaseApiClient;

/** The answer of a receipt or PDF link request, handed on to the callback that opens the file. */
public final class PdfDownloadCallback implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback callback;

    public PdfDownloadCallback(BaseApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess2(String message, String data) {
        callback.onSuccess2(message, data);
    }

    @Override
    public void onFailure(String message, String error) {
        callback.onFailure(message, error);
    }
}
