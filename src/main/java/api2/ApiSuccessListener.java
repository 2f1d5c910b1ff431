/*
 * Volley success listener for the form and silent requests of BaseApiClient: it parses the String
 * body as JSON, takes the message through extractMessage, passes message and payload to
 * onSuccess2, then closes the loading dialog.
 */
package api2;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiSuccessListener implements Response.Listener {
    /**
     * 0 (form requests) sends the payload chosen by extractData; any other value (silent requests)
     * sends the whole parsed object as text.
     */
    public final int mode;

    public final BaseApiClient client;
    public final BaseApiClient.ApiCallback callback;

    public ApiSuccessListener(BaseApiClient client, BaseApiClient.ApiCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.callback = callback;
    }
    @Override
    public void onResponse(Object responseObj) {
        switch (mode) {
            case 0: {
                String response = (String)responseObj;
                try {
                    Log.d("Q#_API_RES", response);

                    JSONObject obj = new JSONObject(response);
                    String message = client.extractMessage(obj, false);
                    String data = client.extractData(obj);

                    callback.onSuccess2(message, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after success or after a JSON parse error; after a parse error no
                // callback method has run.
                client.dismissLoading();

                break;
            }

            default: {
                String response = (String)responseObj;
                try {
                    Log.d("Q#_API_RES", response);

                    JSONObject obj = new JSONObject(response);

                    String message = client.extractMessage(obj, false);
                    // There is no data, meta or links selection here: a body of
                    // {"message":"ok","data":[1]} arrives as that full object string, with the
                    // message ok.
                    String data = obj.toString();

                    callback.onSuccess2(message, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                client.dismissLoading();

                break;
            }
        }
    }
}
