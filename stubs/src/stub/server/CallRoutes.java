// Stand-in for the app's REST server (for local runs and tests): the visit call endpoints.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

/**
 * Video and audio calls of a visit, kept in the store under "visit_calls" (one record per call:
 * visit_id, status, channel and the two join tokens). A call is created "calling"; the patient's
 * phone marks it "ringing"; it ends "received" then "finished", or "cancelled" or "missed".
 * The audio connection answers the doctor's SIP account ("sip_accounts", by user_id) and the
 * visit's patient number.
 */
final class CallRoutes {
    private static final String VISITS = "visits";
    private static final String CALLS = "visit_calls";
    private static final String SIP_ACCOUNTS = "sip_accounts";

    private final Store store;
    private final Routes routes;

    CallRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        routes.add("POST", "visits/{visit}/calls", this::create);
        routes.add("POST", "visits/{visit}/calls/audio/connection", this::audioConnection);
        // AudioConnectionApi (Retrofit) asks with GET.
        routes.add("GET", "visits/{visit}/calls/audio/connection", this::audioConnection);
        routes.add("POST", "visits/{visit}/calls/{call}/ringing", r -> change(r, "ringing", "calling"));
        routes.add("POST", "visits/{visit}/calls/{call}/receive", this::receive);
        routes.add("POST", "visits/{visit}/calls/{call}/cancel", r -> change(r, "cancelled", "calling", "ringing"));
        routes.add("POST", "visits/{visit}/calls/{call}/missed", r -> change(r, "missed", "calling", "ringing"));
        routes.add("POST", "visits/{visit}/calls/{call}/missed/visit", this::missedVisit);
        routes.add("POST", "visits/{visit}/calls/{call}/finish", this::finish);
    }

    /** The visit named by the path, if the caller is its doctor or its patient. */
    private JsonObject visit(Routes.Request request) {
        JsonObject session = routes.session(request);
        int visitId = Routes.pathId(request, 1, "visit");
        JsonObject visit = store.get(VISITS, visitId);
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        int userId = session.get("user_id").getAsInt();
        if (!isUser(visit, "doctor_user_id", userId) && !isUser(visit, "patient_user_id", userId)) {
            throw new Routes.ApiError(403, "This visit is not yours.");
        }
        return visit;
    }

    private static boolean isUser(JsonObject visit, String field, int userId) {
        JsonElement value = visit.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsInt() == userId;
    }

    private JsonObject call(Routes.Request request, JsonObject visit) {
        int callId = Routes.pathId(request, 3, "call");
        JsonObject call = store.get(CALLS, callId);
        if (call == null || call.get("visit_id").getAsInt() != visit.get("id").getAsInt()) {
            throw new Routes.ApiError(404, "Call not found.");
        }
        return call;
    }

    /**
     * POST visits/{visit}/calls {"version", "protocol_id"?}: a new call of the visit; answers its
     * id and the caller's JoinInfo (channel, token).
     */
    private Routes.Reply create(Routes.Request request) {
        JsonObject visit = visit(request);
        JsonObject body = request.body() != null && request.body().isJsonObject()
                ? request.body().getAsJsonObject() : new JsonObject();
        JsonObject fields = new JsonObject();
        fields.addProperty("visit_id", visit.get("id").getAsInt());
        fields.addProperty("caller_user_id", routes.session(request).get("user_id").getAsInt());
        fields.addProperty("status", "calling");
        fields.addProperty("channel", "visit-" + visit.get("id").getAsInt() + "-" + UUID.randomUUID());
        fields.addProperty("caller_token", UUID.randomUUID().toString());
        fields.addProperty("receiver_token", UUID.randomUUID().toString());
        if (Routes.text(body, "protocol_id") != null) fields.addProperty("protocol_id", Routes.text(body, "protocol_id"));
        fields.addProperty("created_at", now());
        JsonObject call = store.create(CALLS, fields);
        // A slow network's answer where a run sets one (stub.calls.createMillis).
        try {
            Thread.sleep(Long.getLong("stub.calls.createMillis", 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        JsonObject data = describe(call);
        data.add("caller_details", joinInfo(call, "caller_token"));
        return Routes.ok(data, "Call created successfully.");
    }

    /** POST visits/{visit}/calls/{call}/receive: the call is answered; answers the receiver's JoinInfo. */
    private Routes.Reply receive(Routes.Request request) {
        JsonObject call = change(request, "received", "calling", "ringing").body().getAsJsonObject("data");
        JsonObject stored = store.get(CALLS, call.get("id").getAsInt());
        call.add("receiver_details", joinInfo(stored, "receiver_token"));
        return Routes.ok(call, "Call received successfully.");
    }

    /**
     * POST visits/{visit}/calls/{call}/finish: a received call ends. An audio call goes to the patient's phone over
     * SIP (the visit's audio connection was asked for), whose answer this stand-in does not see: the doctor ends it
     * once the patient answered, so it counts as received from when it was made.
     */
    private Routes.Reply finish(Routes.Request request) {
        JsonObject visit = visit(request);
        JsonObject call = call(request, visit);
        String current = Routes.text(call, "status");
        if (visit.has("audio_connected_at") && ("calling".equals(current) || "ringing".equals(current))) {
            JsonObject fields = new JsonObject();
            fields.addProperty("status", "received");
            fields.addProperty("received_at", Routes.text(call, "created_at"));
            store.update(CALLS, call.get("id").getAsInt(), fields);
        }
        return change(request, "finished", "received");
    }

    /** Moves the call to status if it is in one of the states from; else 422. */
    private Routes.Reply change(Routes.Request request, String status, String... from) {
        JsonObject call = call(request, visit(request));
        String current = Routes.text(call, "status");
        boolean allowed = false;
        for (String state : from) allowed |= state.equals(current);
        if (!allowed) throw new Routes.ApiError(422, "The call is " + current + ".");
        JsonObject fields = new JsonObject();
        fields.addProperty("status", status);
        fields.addProperty(status + "_at", now());
        call = store.update(CALLS, call.get("id").getAsInt(), fields);
        return Routes.ok(describe(call), "Call " + status + " successfully.");
    }

    /**
     * POST visits/{visit}/calls/{call}/missed/visit: the doctor closes a visit whose call went
     * unanswered; the call is marked missed (if it was still open) and the visit too.
     */
    private Routes.Reply missedVisit(Routes.Request request) {
        JsonObject visit = visit(request);
        JsonObject call = call(request, visit);
        String current = Routes.text(call, "status");
        if ("calling".equals(current) || "ringing".equals(current)) {
            JsonObject fields = new JsonObject();
            fields.addProperty("status", "missed");
            fields.addProperty("missed_at", now());
            store.update(CALLS, call.get("id").getAsInt(), fields);
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("status", "missed");
        return Routes.ok(store.update(VISITS, visit.get("id").getAsInt(), fields), "Visit marked as missed.");
    }

    /**
     * POST visits/{visit}/calls/audio/connection: {"patient_info": {callable_number, name},
     * "sip_connection_info": {extension, password, url}} for the visit's patient and the calling
     * doctor's SIP account.
     */
    private Routes.Reply audioConnection(Routes.Request request) {
        JsonObject visit = visit(request);
        int userId = routes.session(request).get("user_id").getAsInt();
        JsonObject account = null;
        for (JsonElement element : store.list(SIP_ACCOUNTS)) {
            JsonObject record = element.getAsJsonObject();
            if (isUser(record, "user_id", userId)) account = record;
        }
        if (account == null) throw new Routes.ApiError(422, "No SIP account for this user.");
        JsonObject patient = new JsonObject();
        patient.addProperty("callable_number", Routes.text(visit, "patient_callable_number"));
        patient.addProperty("name", Routes.text(visit, "patient_name"));
        JsonObject sip = new JsonObject();
        sip.addProperty("extension", Routes.text(account, "extension"));
        sip.addProperty("password", Routes.text(account, "password"));
        sip.addProperty("url", Routes.text(account, "url"));
        JsonObject connected = new JsonObject();
        connected.addProperty("audio_connected_at", now());
        store.update(VISITS, visit.get("id").getAsInt(), connected);
        JsonObject data = new JsonObject();
        data.add("patient_info", patient);
        data.add("sip_connection_info", sip);
        return Routes.ok(data, "success");
    }

    private static JsonObject describe(JsonObject call) {
        JsonObject data = new JsonObject();
        for (String field : new String[] {"id", "visit_id", "status", "created_at"}) {
            if (call.has(field)) data.add(field, call.get(field));
        }
        return data;
    }

    private static JsonObject joinInfo(JsonObject call, String tokenField) {
        JsonObject join = new JsonObject();
        join.addProperty("channel", Routes.text(call, "channel"));
        join.addProperty("token", Routes.text(call, tokenField));
        JsonObject details = new JsonObject();
        details.add("JoinInfo", join);
        return details;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
