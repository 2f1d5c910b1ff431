/*
 * Sends requests about calls within a visit, using one shared client. createCall opens a call and
 * sends a JSON body. The cancel, finish, ringing and missed methods each send to
 * visits/{visitId}/calls/{callId}/{action}, and fetchRecentMessages reads the visit's chat with a
 * user. Every method builds its URL as buildUrl("visits/") followed by the raw ids, attaches
 * headers from getContext(), and relays the outcome to the caller's callback unchanged. The callId
 * is always supplied by the caller; no method here reads it from a createCall reply.
 */
package app.api;

import android.content.Context;
import android.util.Log;
import api2.BaseApiClient;
import app.core.AppConstants;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitCallApi extends BaseApiClient {
    public static volatile VisitCallApi instance;

    public VisitCallApi(final Context context) {
        super(context);
    }

    /**
     * One shared client, built on first use; every call rebinds it to the caller's context, as
     * AppApiClient.getInstance does.
     */
    public static VisitCallApi getInstance(final Context context) {
        if (instance == null) {
            synchronized (VisitCallApi.class) {
                if (instance == null) {
                    instance = new VisitCallApi(context);
                }
            }
        }
        instance.updateContext(context);
        return instance;
    }

    /**
     * The body is built before the URL, and it holds only the API version plus, when one is given,
     * the protocol id.
     */
    public void createCall(final String visitId,
                           final String activeProtocolId,
                           final ApiCallback callback) {
        final JSONObject payload = new JSONObject();
        try {
            payload.put("version", AppConstants.apiVersion);
            // A null or empty activeProtocolId leaves protocol_id out entirely instead of sending
            // an empty value. For example, "7" gives version and protocol_id "7", while null or ""
            // gives version alone.
            if (!(activeProtocolId == null || activeProtocolId.length() == 0)) {
                payload.put("protocol_id", activeProtocolId);
            }
        } catch (JSONException e) {
            // The exception is only printed; the request still goes out carrying whatever fields
            // were put before the failure.
            e.printStackTrace();
        }

        // visitId is a String here, and it is appended after the slash exactly as given; nothing
        // in this method encodes it.
        final String url = buildUrl("visits/") + visitId + "/calls";

        // The prepared payload goes out as the JSON body. The four other call actions in this
        // class pass null in this position.
        sendJsonRequest(url, 1, "AT", payload, buildHeaders(getContext()), true,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void cancelCall(final String visitId,
                           final String callId,
                           final ApiCallback callback) {
        // Both ids are placed into the path. For example, visitId "v1" and callId "c9" give
        // buildUrl("visits/") followed by v1/calls/c9/cancel.
        final String url = buildUrl("visits/") + visitId + "/calls/" + callId + "/cancel";

        // The tag string and the flag match finishCall, so the two requests differ only in their
        // last path segment.
        sendJsonRequest(url, 1, "AX", null, buildHeaders(getContext()), true,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void finishCall(final String visitId,
                           final String callId,
                           final ApiCallback callback) {
        final String url = buildUrl("visits/") + visitId + "/calls/" + callId + "/finish";
        // The full URL, ids included, is logged at debug level under tag TAG before the request is
        // sent.
        Log.d("TAG", "finishCall: " + url);

        sendJsonRequest(url, 1, "AX", null, buildHeaders(getContext()), true,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void markCallRinging(final String visitId,
                                final String callId,
                                final ApiCallback callback) {
        final String url = buildUrl("visits/") + visitId + "/calls/" + callId + "/ringing";

        // This is the only call action here that passes false as the flag before the callback;
        // createCall, cancelCall, finishCall and markCallMissed all pass true.
        sendJsonRequest(url, 1, "CY", null, buildHeaders(getContext()), false,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void markCallMissed(final String visitId,
                               final String callId,
                               final ApiCallback callback) {
        final String url = buildUrl("visits/") + visitId + "/calls/" + callId + "/missed";

        // The shape matches cancelCall and finishCall, with a null body and true; it differs only
        // in the path segment and the tag string.
        sendJsonRequest(url, 1, "BD", null, buildHeaders(getContext()), true,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    /**
     * The visit's chat with the user: GET visits/{visitId}/chats/{userId}. The reply's data
     * (with its paging meta) reaches the callback as given.
     */
    public void fetchRecentMessages(final String visitId,
                                    final String userId,
                                    final ApiCallback callback) {
        final String url = buildUrl("visits/") + visitId + "/chats/" + userId;

        // This goes through sendStringRequest, which takes no body argument, and passes false as
        // the flag.
        sendStringRequest(url, 0, "CH", buildHeaders(getContext()), false,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    // Success arrives here through onSuccess2 rather than onSuccess, and it is
                    // relayed to the caller's onSuccess2, so callers must handle that method to
                    // receive the chat data.
                    @Override
                    public void onSuccess2(String message, String data) {
                        callback.onSuccess2(message, data);
                    }
                });
    }

}
