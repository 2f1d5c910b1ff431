/*
 * Volley success listener for the string requests (mode 0) and JSON requests (other modes) built
 * by BaseApiClient. It gets a JSONObject from the response, takes the message and payload through
 * the client's extractMessage and extractData, and passes both to the callback's onSuccess2. It
 * also closes the client's loading dialog, after the callback in mode 0 and before it otherwise.
 */
package api2;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseListener implements Response.Listener {
    public final int mode;

    public final BaseApiClient client;
    public final BaseApiClient.ApiCallback callback;

    public ApiResponseListener(BaseApiClient client, BaseApiClient.ApiCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.callback = callback;
    }
    @Override
    public void onResponse(Object responseObj) {
        switch (mode) {
            case 0: {
                // Mode 0 receives the raw body as a String from HeadersStringRequest; a body that
                // is not valid JSON is only logged, and no callback method runs.
                String response = (String)responseObj;

                try {
                    Log.d("Q#_API_RES", response);

                    JSONObject obj = new JSONObject(response);

                    String message = client.extractMessage(obj, false);
                    String data = client.extractData(obj);

                    callback.onSuccess2(message, data);
                } catch (JSONException e) {
                    Log.d("Q#_API_RES", response);

                    e.printStackTrace();
                }

                // Runs after the try, so the loader closes on both success and a parse failure; an
                // exception other than JSONException thrown by the callback skips it.
                client.dismissLoading();

                break;
            }

            default: {
                // Other modes receive a JSONObject already parsed by HeadersJsonRequest; the
                // dialog closes first, inside its own catch, so a failure there does not stop
                // delivery.
                JSONObject response = (JSONObject)responseObj;

                try {
                    client.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.d("Q#_API_RES", response.toString());

                    String message = client.extractMessage(response, false);
                    String data = client.extractData(response);

                    callback.onSuccess2(message, data);
                } catch (JSONException e) {
                    Log.d("Q#_API_RES", response.toString());

                    e.printStackTrace();
                }

                break;
            }
        }
    }
}
