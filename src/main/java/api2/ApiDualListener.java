/*
 * Lets one object act as two kinds of callback. As a Firebase EventHandler it passes each event to
 * the primary handler and then the secondary one. As a Volley error listener it logs the error,
 * closes the client's loading dialog and hands the error to BaseApiClient.handleError along with
 * the callback. BaseApiClient creates it with itself and the caller's callback for form and silent
 * requests, so in that use only onErrorResponse is reached.
 */
package api2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

/**
 * Both success and error listener. primary and secondary must be two EventHandlers for handle,
 * or a BaseApiClient and an ApiCallback for onErrorResponse; the other pairing fails with
 * ClassCastException.
 */
public final class ApiDualListener implements Response.ErrorListener, EventHandler{
    /**
     * Chooses the branch in onErrorResponse. BaseApiClient passes 0 for form requests and 1 for
     * silent ones, and both branches take the same steps.
     */
    public final int mode;

    public final Object primary;
    public final Object secondary;

    public ApiDualListener(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void handle(Event event) {
        EventHandler handler1 = (EventHandler)primary;
        EventHandler handler2 = (EventHandler)secondary;

        // The primary handler runs first; if it throws, the secondary handler never sees the
        // event.
        handler1.handle(event);
        handler2.handle(event);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0: {
                BaseApiClient client1 = (BaseApiClient)primary;
                BaseApiClient.ApiCallback callback1 = (BaseApiClient.ApiCallback)secondary;

                Log.d("Q#_API_RES", error.toString());

                // The dialog is closed before handleError, so it is already gone when the
                // callback's onFailure runs.
                client1.dismissLoading();

                client1.handleError(error, callback1);

                break;
            }

            default: {
                BaseApiClient client2 = (BaseApiClient)primary;
                BaseApiClient.ApiCallback callback2 = (BaseApiClient.ApiCallback)secondary;

                Log.d("Q#_API_RES", error.toString());

                client2.dismissLoading();

                client2.handleError(error, callback2);

                break;
            }
        }
    }
}
