package network;

import android.util.Log;

import api2.BaseApiClient;
import parsing.ResponseParser;

/**
 * Callback for a request whose outcome is not shown to the user: the reply is only parsed and
 * logged.
 */
public final class SilentRequestCallback implements BaseApiClient.ApiCallback {

    private static final String TAG = "SilentRequest";

    public final ResponseParser parser;

    public SilentRequestCallback(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public void onSuccess2(String toastMessage, String data) {
        String message = parser.message(data);
        Log.d(TAG, "onSuccess: " + (message != null ? message : toastMessage));
    }

    @Override
    public void onFailure(String failureTitle, String failureMessage) {
        Log.e(TAG, "onFailure: " + failureTitle + " " + failureMessage);
    }
}
