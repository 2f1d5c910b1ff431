// Stand-in for the app's REST server (for local runs and tests): consultation history, the prescription and
// receipt files, and a patient's incoming call (push message and realtime event).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The visits of the store ("visits") as the history screens read them, Laravel-paged
 * ({"data": [...], "links": {...}, "meta": {...}}): the doctor's recent visits and the visits list
 * and detail the consultation history asks for (only visits whose doctor or patient is the caller).
 * A visit whose prescription has a file gets prescription.media {id, src, type} with src a signed
 * link to a PDF made from the visit; a visit with a payment ("visit_payments") has a receipt whose
 * src is a signed link to a PDF of the payment. The links carry no Authorization (the app's
 * downloaders send none), so they are signed with this server's secret instead.
 *
 * Calls ("visit_calls", see CallRoutes): every change of a call is published on the realtime
 * stand-in as App\Events\CallStatusUpdated {call_status, visit_id, call_id, call_started_at,
 * caller_user_id} on the visit doctor's channel presence-doctor-queue-{doctor_user_id} (the
 * channel the app subscribes), and becomes a push message ("push_messages") for the side that
 * did not call, with the data keys NotificationMessagingService reads. The stand-in control route
 * POST stub/visits/{v}/incoming starts a call from the visit's patient.
 */
final class HistoryRoutes {
    private static final String VISITS = "visits";
    private static final String CALLS = "visit_calls";
    private static final String PAYMENTS = "visit_payments";
    private static final String USERS = "users";
    private static final String PUSH = "push_messages";
    private static final int PER_PAGE = 10;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app reads call_started_at as GMT+6 local time (DateTimeUtil.convertFromGmt6). */
    private static final ZoneOffset GMT6 = ZoneOffset.ofHours(6);

    private final Store store;
    private final Routes routes;
    /** Signs the download links of this server's files (see sign). */
    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    HistoryRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "doctors/visits/recent", this::recent);
        routes.add("GET", "patients/visits", this::patientVisits);
        routes.add("GET", "patients/visits/{visit}", this::visitDetail);
        routes.add("GET", "patients/visits/{visit}/receipt", this::receipt);
        routes.add("GET", "files/visits/{visit}/{file}", this::file);
        routes.add("POST", "stub/visits/{visit}/incoming", this::incoming);
        routes.add("GET", "stub/push_messages", this::pushMessages);
        store.addListener((path, change, record) -> {
            if (CALLS.equals(path) && !change.equals("deleted")) callChanged(change, record);
        });
    }

    // ---- History ----

    /**
     * GET doctors/visits/recent?page=&patient_person_id=: the doctor's past visits (not those
     * waiting in the queue or booked ahead), newest first, optionally of one patient person.
     */
    private Routes.Reply recent(Routes.Request request) {
        int doctorId = userId(request);
        String person = request.query().get("patient_person_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            if (!isUser(visit, "doctor_user_id", doctorId)) continue;
            String status = Routes.text(visit, "status");
            if ("waiting".equals(status) || "booked".equals(status)) continue;
            if (!matches(visit, "patient_person_id", person)) continue;
            found.add(visit);
        }
        return page(request, "doctors/visits/recent", found);
    }

    /**
     * GET patients/visits?patient_person_id=&doctor_user_id=&page=: the caller's visits (as doctor
     * or patient), newest first, filtered by the given person and doctor.
     */
    private Routes.Reply patientVisits(Routes.Request request) {
        int userId = userId(request);
        String person = request.query().get("patient_person_id");
        String doctor = request.query().get("doctor_user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            if (!isUser(visit, "doctor_user_id", userId) && !isUser(visit, "patient_user_id", userId)) continue;
            if (!matches(visit, "patient_person_id", person) || !matches(visit, "doctor_user_id", doctor)) continue;
            found.add(visit);
        }
        return page(request, "patients/visits", found);
    }

    /** GET patients/visits/{visit}: one of the caller's visits. */
    private Routes.Reply visitDetail(Routes.Request request) {
        return Routes.ok(present(request, ownVisit(request)), "success");
    }

    /**
     * GET patients/visits/{visit}/receipt: {"src", "receipt_no"} of the visit's payment receipt;
     * 404 when the visit has no payment.
     */
    private Routes.Reply receipt(Routes.Request request) {
        JsonObject visit = ownVisit(request);
        JsonObject payment = payment(visit.get("id").getAsInt());
        if (payment == null) throw new Routes.ApiError(404, "No receipt for this visit.");
        JsonObject data = new JsonObject();
        data.addProperty("src", fileUrl(request, visit.get("id").getAsInt(), "receipt.pdf"));
        data.add("receipt_no", payment.get("receipt_no"));
        return Routes.ok(data, "success");
    }

    /**
     * GET files/visits/{visit}/{prescription.pdf|receipt.pdf}?signature=: the file, made from the
     * visit's data now; 403 for a wrong signature, 404 when the visit has no such file.
     */
    private Routes.Reply file(Routes.Request request) {
        int visitId = Routes.pathId(request, 2, "visit");
        String name = request.path().split("/")[3];
        String signature = request.query().get("signature");
        if (signature == null || !signature.equals(sign(visitId + "/" + name))) {
            throw new Routes.ApiError(403, "Invalid signature.");
        }
        JsonObject visit = store.get(VISITS, visitId);
        if (visit == null) throw new Routes.ApiError(404, "No such file.");
        List<String> lines = new ArrayList<>();
        if (name.equals("prescription.pdf") && hasPrescriptionFile(visit)) {
            JsonObject prescription = visit.getAsJsonObject("prescription");
            lines.add("Prescription " + orEmpty(Routes.text(prescription, "ref")));
            lines.add("Visit " + visitId + ", " + orEmpty(Routes.text(visit, "created_at")));
            lines.add("Doctor: " + doctorName(visit));
            lines.add("Patient: " + orEmpty(Routes.text(visit, "name")) + describePatient(visit));
            if (Routes.text(visit, "reason") != null) lines.add("Reason: " + Routes.text(visit, "reason"));
            if (Routes.text(visit, "doctor_note") != null) lines.add("Note: " + Routes.text(visit, "doctor_note"));
        } else if (name.equals("receipt.pdf") && payment(visitId) != null) {
            JsonObject payment = payment(visitId);
            lines.add("Receipt " + orEmpty(Routes.text(payment, "receipt_no")));
            lines.add("Visit " + visitId + ", paid " + orEmpty(Routes.text(payment, "paid_at")));
            lines.add("Doctor: " + doctorName(visit));
            lines.add("Patient: " + orEmpty(Routes.text(visit, "name")));
            lines.add("Amount: " + orEmpty(Routes.text(payment, "amount")) + " BDT by " + orEmpty(Routes.text(payment, "method")));
        } else {
            throw new Routes.ApiError(404, "No such file.");
        }
        return Routes.Reply.file("application/pdf", pdf(lines));
    }

    private Routes.Reply page(Routes.Request request, String path, List<JsonObject> visits) {
        visits.sort((a, b) -> String.valueOf(Routes.text(b, "created_at")).compareTo(String.valueOf(Routes.text(a, "created_at"))));
        JsonArray rows = new JsonArray();
        for (JsonObject visit : visits) rows.add(present(request, visit));
        return paged(request, path, rows, PER_PAGE);
    }

    /** One page of rows as Laravel's resource collection answers it: {data, links, meta, message}. */
    static Routes.Reply paged(Routes.Request request, String path, JsonArray rows, int perPage) {
        int page = 1;
        try {
            if (request.query().get("page") != null) page = Math.max(1, Integer.parseInt(request.query().get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int total = rows.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) data.add(rows.get(i));

        String base = "http://" + host(request) + "/api/" + path;
        JsonObject links = new JsonObject();
        links.addProperty("first", base + "?page=1");
        links.addProperty("last", base + "?page=" + lastPage);
        links.addProperty("prev", page > 1 ? base + "?page=" + (page - 1) : null);
        links.addProperty("next", page < lastPage ? base + "?page=" + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", data.isEmpty() ? null : from + 1);
        meta.addProperty("last_page", lastPage);
        JsonArray pageLinks = new JsonArray();
        for (int i = 1; i <= lastPage; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("url", base + "?page=" + i);
            link.addProperty("label", String.valueOf(i));
            link.addProperty("active", i == page);
            pageLinks.add(link);
        }
        meta.add("links", pageLinks);
        meta.addProperty("path", base);
        meta.addProperty("per_page", perPage);
        meta.addProperty("to", data.isEmpty() ? null : from + data.size());
        meta.addProperty("total", total);

        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("links", links);
        body.add("meta", meta);
        body.addProperty("message", "success");
        return new Routes.Reply(200, body);
    }

    /** The visit as the app reads it: a prescription file becomes prescription.media with a signed src. */
    private JsonObject present(Routes.Request request, JsonObject visit) {
        if (hasPrescriptionFile(visit)) {
            JsonObject prescription = visit.getAsJsonObject("prescription");
            JsonObject media = new JsonObject();
            media.add("id", prescription.get("id"));
            media.addProperty("src", fileUrl(request, visit.get("id").getAsInt(), "prescription.pdf"));
            media.addProperty("type", "pdf");
            prescription.add("media", media);
            visit.addProperty("is_prescription_uploaded", 1);
        }
        JsonObject payment = payment(visit.get("id").getAsInt());
        if (payment != null) visit.add("payment_id", payment.get("id"));
        return visit;
    }

    private JsonObject ownVisit(Routes.Request request) {
        int userId = userId(request);
        JsonObject visit = store.get(VISITS, Routes.pathId(request, 2, "visit"));
        if (visit == null || (!isUser(visit, "doctor_user_id", userId) && !isUser(visit, "patient_user_id", userId))) {
            throw new Routes.ApiError(404, "Visit not found.");
        }
        return visit;
    }

    private static boolean hasPrescriptionFile(JsonObject visit) {
        JsonElement prescription = visit.get("prescription");
        return prescription != null && prescription.isJsonObject() && prescription.getAsJsonObject().has("file");
    }

    private JsonObject payment(int visitId) {
        for (JsonElement element : store.list(PAYMENTS)) {
            if (isUser(element.getAsJsonObject(), "visit_id", visitId)) return element.getAsJsonObject();
        }
        return null;
    }

    private String doctorName(JsonObject visit) {
        JsonElement id = visit.get("doctor_user_id");
        JsonObject doctor = id == null ? null : store.get(USERS, id.getAsInt());
        return doctor == null ? "" : orEmpty(Routes.text(doctor, "name"));
    }

    private static String describePatient(JsonObject visit) {
        StringBuilder text = new StringBuilder();
        if (Routes.text(visit, "gender") != null) text.append(", ").append(Routes.text(visit, "gender"));
        if (Routes.text(visit, "age") != null) text.append(", ").append(Routes.text(visit, "age")).append(" years");
        if (Routes.text(visit, "weight") != null) text.append(", ").append(Routes.text(visit, "weight")).append(" kg");
        return text.toString();
    }

    static String fileUrl(Routes.Request request, int visitId, String name) {
        return "http://" + host(request) + "/api/files/visits/" + visitId + "/" + name + "?signature=" + sign(visitId + "/" + name);
    }

    private static String host(Routes.Request request) {
        String host = request.header("Host");
        return host == null ? "127.0.0.1" : host;
    }

    /** The signature of a download link (the app's downloaders send no Authorization header). */
    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF (Helvetica, one line of text each) with a correct cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            StringBuilder escaped = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') escaped.append('\\');
                escaped.append(c < 128 ? c : '?');
            }
            content.append('(').append(escaped).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- Calls: realtime events and push messages ----

    /**
     * POST stub/visits/{visit}/incoming (a stand-in control route, no session): the visit's
     * patient calls its doctor. Creates the call (status "calling", caller the patient); the store
     * change sends the realtime event and the doctor's push message. 409 while the visit has an
     * open call.
     */
    private Routes.Reply incoming(Routes.Request request) {
        int visitId = Routes.pathId(request, 2, "visit");
        JsonObject visit = store.get(VISITS, visitId);
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        if (visit.get("patient_user_id") == null || visit.get("doctor_user_id") == null) {
            throw new Routes.ApiError(422, "The visit has no patient or doctor to call.");
        }
        for (JsonElement element : store.list(CALLS)) {
            JsonObject call = element.getAsJsonObject();
            String status = Routes.text(call, "status");
            if (isUser(call, "visit_id", visitId)
                    && ("calling".equals(status) || "ringing".equals(status) || "received".equals(status))) {
                throw new Routes.ApiError(409, "The visit already has an open call.");
            }
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("visit_id", visitId);
        fields.addProperty("caller_user_id", visit.get("patient_user_id").getAsInt());
        fields.addProperty("status", "calling");
        fields.addProperty("channel", "visit-" + visitId + "-" + UUID.randomUUID());
        fields.addProperty("caller_token", UUID.randomUUID().toString());
        fields.addProperty("receiver_token", UUID.randomUUID().toString());
        fields.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        JsonObject call = store.create(CALLS, fields);

        JsonObject data = new JsonObject();
        data.addProperty("call_id", call.get("id").getAsInt());
        data.addProperty("visit_id", visitId);
        data.addProperty("status", "calling");
        data.addProperty("realtime_channel", "presence-doctor-queue-" + visit.get("doctor_user_id").getAsInt());
        data.add("realtime_data", callEvent(call, visit));
        data.add("push", latestPush(visit.get("doctor_user_id").getAsInt()));
        return Routes.ok(data, "The patient is calling.");
    }

    /** GET stub/push_messages (stand-in control route): the push messages sent to the caller, oldest first. */
    private Routes.Reply pushMessages(Routes.Request request) {
        int userId = userId(request);
        JsonArray mine = new JsonArray();
        for (JsonElement element : store.list(PUSH)) {
            if (isUser(element.getAsJsonObject(), "user_id", userId)) mine.add(element);
        }
        return Routes.ok(mine, "success");
    }

    private void callChanged(String change, JsonObject call) {
        JsonElement visitId = call.get("visit_id");
        JsonObject visit = visitId == null ? null : store.get(VISITS, visitId.getAsInt());
        if (visit == null || visit.get("doctor_user_id") == null) return;
        String status = Routes.text(call, "status");

        Realtime realtime = routes.realtimeService();
        if (realtime != null) {
            realtime.publish("presence-doctor-queue-" + visit.get("doctor_user_id").getAsInt(),
                    "App\\Events\\CallStatusUpdated", callEvent(call, visit));
        }

        // The push message goes to the side that did not call.
        JsonElement caller = call.get("caller_user_id");
        String calleeField = caller != null && isUser(visit, "patient_user_id", caller.getAsInt())
                ? "doctor_user_id" : "patient_user_id";
        JsonElement callee = visit.get(calleeField);
        if (callee == null) return;
        JsonObject push = new JsonObject();
        push.addProperty("visit_id", String.valueOf(visit.get("id").getAsInt()));
        push.addProperty("call_id", String.valueOf(call.get("id").getAsInt()));
        if (change.equals("created")) {
            push.addProperty("call_status", "initiated");
            push.addProperty("call_started_at", startedAt(call));
            // The app shows doctor_name / doctor_profile_photo as the caller on the ringing notification.
            JsonObject callerUser = caller == null ? null : store.get(USERS, caller.getAsInt());
            String callerName = callerUser != null ? Routes.text(callerUser, "name")
                    : calleeField.equals("doctor_user_id") ? Routes.text(visit, "patient_name") : doctorName(visit);
            push.addProperty("doctor_name", orEmpty(callerName));
            push.addProperty("doctor_profile_photo", callerUser == null ? "" : orEmpty(Routes.text(callerUser, "profile_photo")));
            push.addProperty("doctor_user_id", String.valueOf(visit.get("doctor_user_id").getAsInt()));
            push.addProperty("patient_name", orEmpty(Routes.text(visit, "patient_name")));
        } else if ("cancelled".equals(status)) {
            push.addProperty("call_status", "dropped");
        } else if ("missed".equals(status)) {
            push.addProperty("call_status", "missed");
        } else if ("received".equals(status)) {
            push.addProperty("type", "patient_call_received");
            push.addProperty("title", "Call received");
            push.addProperty("preferred_action", "none");
            push.addProperty("notification_id", "");
            push.addProperty("analyticable_type", "visit_call");
        } else {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("user_id", callee.getAsInt());
        message.add("data", push);
        message.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        store.create(PUSH, message);
    }

    private static JsonObject callEvent(JsonObject call, JsonObject visit) {
        JsonObject event = new JsonObject();
        event.addProperty("call_status", Routes.text(call, "status"));
        event.addProperty("visit_id", visit.get("id").getAsInt());
        event.addProperty("call_id", call.get("id").getAsInt());
        event.addProperty("call_started_at", startedAt(call));
        event.add("caller_user_id", call.get("caller_user_id"));
        return event;
    }

    /** The call's created_at as GMT+6 "yyyy-MM-dd HH:mm:ss", as the app reads call_started_at. */
    private static String startedAt(JsonObject call) {
        Instant created;
        try {
            created = Instant.parse(Routes.text(call, "created_at"));
        } catch (RuntimeException e) {
            created = Instant.now();
        }
        return LocalDateTime.ofInstant(created, GMT6).format(DATE_TIME);
    }

    private JsonObject latestPush(int userId) {
        JsonObject latest = null;
        for (JsonElement element : store.list(PUSH)) {
            if (isUser(element.getAsJsonObject(), "user_id", userId)) latest = element.getAsJsonObject();
        }
        return latest;
    }

    // ---- Helpers ----

    private int userId(Routes.Request request) {
        return routes.session(request).get("user_id").getAsInt();
    }

    private static boolean isUser(JsonObject record, String field, int id) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() && value.getAsInt() == id;
    }

    /** True when wanted is empty or equals the field's value as text. */
    private static boolean matches(JsonObject record, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Routes.text(record, field));
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
