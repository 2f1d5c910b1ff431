/*
 * Volley error listener for the JSON and string requests of BaseApiClient: it closes the client's
 * loading dialog and passes the error to handleError, which turns it into the callback's
 * onFailure.
 */
package api2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApiErrorListener implements Response.ErrorListener{
    /**
     * 0 (string requests) logs the error and closes the dialog directly; any other value (JSON
     * requests) skips the log and catches exceptions from closing, so handleError still runs.
     */
    public final int mode;

    public final BaseApiClient client;
    public final BaseApiClient.ApiCallback callback;

    public ApiErrorListener(BaseApiClient client, BaseApiClient.ApiCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.callback = callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0: {
                Log.d("Q#_API_RES", error.toString());

                client.dismissLoading();

                client.handleError(error, callback);

                break;
            }

            default: {
                try {
                    client.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                client.handleError(error, callback);

                break;
            }
        }
    }
}
