// Stand-in for the app's REST server (for local runs and tests): the doctor's visit lists and analytics.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The visits of the logged-in doctor ("visits" in the store, doctor_user_id = the session's user),
 * and the analytics records the app posts ("analytics").
 */
final class VisitRoutes {
    private static final String VISITS = "visits";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Routes routes;

    VisitRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "doctors/visits/upcoming", this::upcoming);
        routes.add("POST", "analytics", this::analytics);
        routes.add("GET", "doctors/patients/{patient}/prescriptions/latest", this::latestPrescription);
        routes.add("POST", "doctors/visits/{visit}/prescriptions/pending", this::markPrescriptionPending);
    }

    /**
     * POST doctors/visits/{visit}/prescriptions/pending {"prescription_ref"?}: the doctor leaves the
     * visit's prescription for later; the visit keeps prescription_status "pending" and the
     * reference of the prescription begun. Answers the visit.
     */
    private Routes.Reply markPrescriptionPending(Routes.Request request) {
        int doctorId = routes.session(request).get("user_id").getAsInt();
        int visitId = Routes.pathId(request, 2, "visit");
        JsonObject visit = store.get(VISITS, visitId);
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        JsonElement doctor = visit.get("doctor_user_id");
        if (doctor == null || doctor.getAsInt() != doctorId) throw new Routes.ApiError(403, "This visit is not yours.");
        JsonObject body = request.body() != null && request.body().isJsonObject()
                ? request.body().getAsJsonObject() : new JsonObject();
        JsonObject fields = new JsonObject();
        fields.addProperty("prescription_status", "pending");
        if (Routes.text(body, "prescription_ref") != null) fields.addProperty("prescription_ref", Routes.text(body, "prescription_ref"));
        return Routes.ok(store.update(VISITS, visitId, fields), "The prescription is pending.");
    }

    /**
     * GET doctors/visits/upcoming: the doctor's booked appointments (visits with an
     * appointment.date_time) from the start of today on, earliest first, not cancelled.
     */
    private Routes.Reply upcoming(Routes.Request request) {
        int doctorId = routes.session(request).get("user_id").getAsInt();
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            JsonElement doctor = visit.get("doctor_user_id");
            if (doctor == null || !doctor.isJsonPrimitive() || doctor.getAsInt() != doctorId) continue;
            if (visit.has("is_cancelled") && visit.get("is_cancelled").getAsBoolean()) continue;
            LocalDateTime at = appointmentTime(visit);
            if (at != null && !at.isBefore(today)) found.add(visit);
        }
        found.sort(Comparator.comparing(VisitRoutes::appointmentTime));
        JsonArray data = new JsonArray();
        for (JsonObject visit : found) data.add(visit);
        return Routes.ok(data, "success");
    }

    /**
     * GET doctors/patients/{patient}/prescriptions/latest: {"visit": ...} for the doctor's most
     * recent visit of that patient (patient_id) that has a prescription file, whose file.url is a
     * signed link to its PDF (HistoryRoutes serves it); data is null when there is none.
     */
    private Routes.Reply latestPrescription(Routes.Request request) {
        int doctorId = routes.session(request).get("user_id").getAsInt();
        int patientId = Routes.pathId(request, 2, "patient");
        JsonObject latest = null;
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            JsonElement doctor = visit.get("doctor_user_id");
            JsonElement patient = visit.get("patient_id");
            if (doctor == null || doctor.getAsInt() != doctorId || patient == null || patient.getAsInt() != patientId) continue;
            JsonElement prescription = visit.get("prescription");
            if (prescription == null || !prescription.isJsonObject() || !prescription.getAsJsonObject().has("file")) continue;
            String created = Routes.text(visit, "created_at");
            if (latest == null || (created != null && created.compareTo(String.valueOf(Routes.text(latest, "created_at"))) > 0)) {
                latest = visit;
            }
        }
        if (latest == null) return Routes.ok(com.google.gson.JsonNull.INSTANCE, "No prescription found.");
        latest.getAsJsonObject("prescription").getAsJsonObject("file")
                .addProperty("url", HistoryRoutes.fileUrl(request, latest.get("id").getAsInt(), "prescription.pdf"));
        JsonObject data = new JsonObject();
        data.add("visit", latest);
        return Routes.ok(data, "success");
    }

    /**
     * POST analytics {"analytic_able_id", "analytic_able_type", "action"}: records one action of
     * the user on an item (a banner, a notification); answers the stored record.
     */
    private Routes.Reply analytics(Routes.Request request) {
        JsonObject session = routes.session(request);
        JsonObject body = request.body() != null && request.body().isJsonObject()
                ? request.body().getAsJsonObject() : new JsonObject();
        JsonObject errors = new JsonObject();
        for (String field : new String[] {"analytic_able_id", "analytic_able_type", "action"}) {
            String value = Routes.text(body, field);
            if (value == null || value.isBlank()) {
                JsonArray messages = new JsonArray();
                messages.add("The " + field.replace('_', ' ') + " field is required.");
                errors.add(field, messages);
            }
        }
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", session.get("user_id").getAsInt());
        fields.add("analytic_able_id", body.get("analytic_able_id"));
        fields.add("analytic_able_type", body.get("analytic_able_type"));
        fields.add("action", body.get("action"));
        fields.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        return Routes.ok(store.create("analytics", fields), "success");
    }

    private static LocalDateTime appointmentTime(JsonObject visit) {
        JsonElement appointment = visit.get("appointment");
        if (appointment == null || !appointment.isJsonObject()) return null;
        String text = Routes.text(appointment.getAsJsonObject(), "date_time");
        if (text == null) return null;
        try {
            return LocalDateTime.parse(text, DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
