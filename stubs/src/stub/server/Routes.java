// Stand-in for the app's REST server (for local runs and tests): the endpoints and their envelope.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps "METHOD path" (path relative to /api/, no trailing slash) to a handler. Answers use the
 * envelope the app's Volley clients read: {"data": ..., "message": ...}; errors are
 * {"message": ..., "errors": {...}} with a 4xx/5xx status.
 */
final class Routes {
    record Request(String method, String path, Map<String, String> query, Headers headers, JsonElement body) {
        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isBlank() || value.equals("null") ? null : value;
        }
    }

    /** A JSON answer, or (contentType and bytes set) a file the server sends as it is. */
    record Reply(int status, JsonObject body, String contentType, byte[] bytes) {
        Reply(int status, JsonObject body) {
            this(status, body, null, null);
        }

        static Reply file(String contentType, byte[] bytes) {
            return new Reply(200, new JsonObject(), contentType, bytes);
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        private final int status;
        private final JsonObject errors;

        ApiError(int status, String message) {
            this(status, message, new JsonObject());
        }

        ApiError(int status, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }

        Reply reply() {
            JsonObject body = new JsonObject();
            body.addProperty("message", getMessage());
            body.add("errors", errors);
            return new Reply(status, body);
        }
    }

    interface Handler {
        Reply handle(Request request);
    }

    // Store paths.
    private static final String API_VERSION = "request_api_version";
    private static final String LOCALE = "locale";
    private static final String FIELDS = "configs/fields";
    private static final String LEGALS = "configs/legals";
    private static final String AGREEMENTS = "legal_agreements";
    private static final String USERS = "users";
    private static final String SESSIONS = "sessions";

    private final Store store;
    private final Map<String, Map<String, Handler>> handlers = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
        add("GET", "request_api_version", this::apiVersion);
        add("GET", "locale", this::locale);
        add("GET", "configs/fields", this::fields);
        add("GET", "configs/fields/roles/{role}", this::fields);
        add("GET", "configs/legals", this::legals);
        add("POST", "configs/legals", this::agreeLegals);
        add("POST", "login", this::login);
        add("POST", "logout", this::logout);
        new CallRoutes(store, this).register();
        new VisitRoutes(store, this).register();
        new RegistrationRoutes(store, this).register();
        new ProfileRoutes(store, this).register();
        new PrescriptionRoutes(store, this).register();
        new HistoryRoutes(store, this).register();
        add("POST", "authenticate", this::authenticate);
        add("GET", "hashing/status", this::hashingStatus);
        add("POST", "authenticate/otp/verify", this::authenticateOtpVerify);
        add("POST", "otp/send", this::otpSend);
        add("POST", "otp/verify", this::otpVerify);
        add("POST", "password/reset", this::passwordResetOtp);
        add("PUT", "password/reset/otp/verify", this::passwordResetOtpVerify);
        add("PUT", "password/reset", this::passwordReset);
        add("POST", "users/password/otp/verify", this::passwordResetOtpVerify);
        add("POST", "users/password", this::passwordReset);
        add("PUT", "users/password", this::changePassword);
        add("GET", "stub/sms", this::sms);
        add("POST", "functions/sendAuthenticationOTPToPhoneNumber", request -> callable(request, this::authenticationOtp));
        add("POST", "functions/sendResetPasswordOTPToPhoneNumber", request -> callable(request, this::passwordResetOtp));
        add("GET", "doctors", this::doctorProfile);
        add("PUT", "doctors/online", request -> setOnline(request, 1));
        add("PUT", "doctors/offline", request -> setOnline(request, 0));
        add("GET", "doctors/queues", this::doctorQueues);
        add("POST", "broadcasting/auth", this::broadcastingAuth);
        add("GET", "storage/{folder}/{file}/{name}", this::storedFile);
        holdSeedImages();
    }

    void add(String method, String path, Handler handler) {
        handlers.computeIfAbsent(path, p -> new LinkedHashMap<>()).put(method, handler);
    }

    Reply dispatch(Request request) {
        Map<String, Handler> byMethod = handlers.get(request.path());
        if (byMethod == null) byMethod = handlers.get(template(request.path()));
        if (byMethod == null) {
            throw new ApiError(404, "Not found: " + request.method() + " /api/" + request.path());
        }
        Handler handler = byMethod.get(request.method());
        if (handler == null) {
            throw new ApiError(405, "Method " + request.method() + " not allowed on /api/" + request.path()
                    + "; allowed: " + String.join(", ", byMethod.keySet()));
        }
        return handler.handle(request);
    }

    /**
     * The registered "{name}" template that matches path segment by segment (a fixed segment
     * wins over a template one), or null.
     */
    private String template(String path) {
        String[] segments = path.split("/");
        String best = null;
        int bestFixed = -1;
        for (String candidate : handlers.keySet()) {
            String[] parts = candidate.split("/");
            if (parts.length != segments.length || !candidate.contains("{")) continue;
            int fixed = 0;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (parts[i].startsWith("{")) continue;
                match = parts[i].equals(segments[i]);
                fixed++;
            }
            if (match && fixed > bestFixed) {
                best = candidate;
                bestFixed = fixed;
            }
        }
        return best;
    }

    /** The int id in path segment index (0-based), else a 404 naming what was looked for. */
    static int pathId(Request request, int index, String name) {
        String[] segments = request.path().split("/");
        try {
            return Integer.parseInt(segments[index]);
        } catch (RuntimeException e) {
            throw new ApiError(404, "No such " + name + ".");
        }
    }

    static Reply ok(JsonElement data, String message) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("message", message);
        return new Reply(200, body);
    }

    /**
     * GET request_api_version. The splash reads "data_version" and "app_versions" from the top
     * level of the reply (BaseApiClient.extractData also looks for a top-level "data_version"),
     * so this one answer is not wrapped in "data".
     */
    private Reply apiVersion(Request request) {
        JsonObject body = store.document(API_VERSION);
        if (body == null) throw new ApiError(500, "The store has no " + API_VERSION + " document.");
        body.addProperty("message", "success");
        return new Reply(200, body);
    }

    /** GET locale/: every localisation row {id, locale, group, key, value}, as a list in "data". */
    private Reply locale(Request request) {
        return ok(store.list(LOCALE), "success");
    }

    /**
     * GET configs/fields: one object built from every store path below configs/fields, keyed by
     * the last path segment (a collection gives a list, a document an object). GET
     * configs/fields/roles/{role}[?applicable_for=] (a role's fields) answers the same: the seed
     * keeps one set of fields for all.
     */
    private Reply fields(Request request) {
        JsonObject data = new JsonObject();
        for (String path : store.childPaths(FIELDS)) {
            String key = path.substring(FIELDS.length() + 1);
            data.add(key, store.hasCollection(path) ? store.list(path) : store.document(path));
        }
        return ok(data, "success");
    }

    /**
     * GET configs/legals?version=...: the legal documents as an object keyed by each one's name.
     * The "version" query parameter is the API version the app asks for; only one is known.
     */
    private Reply legals(Request request) {
        return ok(legalsByName(), "success");
    }

    private JsonObject legalsByName() {
        JsonObject byName = new JsonObject();
        for (JsonElement element : store.list(LEGALS)) {
            JsonObject legal = element.getAsJsonObject();
            if (legal.has("name")) byName.add(legal.get("name").getAsString(), legal);
        }
        return byName;
    }

    /**
     * POST configs/legals {"agreed_legals": [{"name", "version"}, ...]}: records that the caller
     * (Authorization header, else Device-ID) agreed to the current version of each named legal.
     * Answers with the caller's agreements keyed by name.
     */
    private Reply agreeLegals(Request request) {
        JsonElement items = request.body() != null && request.body().isJsonObject()
                ? request.body().getAsJsonObject().get("agreed_legals") : null;
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            JsonObject errors = new JsonObject();
            errors.add("agreed_legals", messages("The agreed legals field is required."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }

        JsonObject current = legalsByName();
        JsonObject errors = new JsonObject();
        JsonArray list = items.getAsJsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).isJsonObject() ? list.get(i).getAsJsonObject() : new JsonObject();
            String name = text(item, "name");
            String version = text(item, "version");
            if (name == null || !current.has(name)) {
                errors.add("agreed_legals." + i + ".name", messages("The selected name is invalid."));
            } else if (version == null || !version.equals(text(current.getAsJsonObject(name), "version"))) {
                errors.add("agreed_legals." + i + ".version", messages("The version is not the current one."));
            }
        }
        if (errors.size() > 0) throw new ApiError(422, "The given data was invalid.", errors);

        String agreedBy = request.header("Authorization");
        if (agreedBy == null) agreedBy = request.header("Device-ID");
        if (agreedBy == null) agreedBy = "anonymous";
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();

        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            JsonObject fields = new JsonObject();
            fields.addProperty("agreed_by", agreedBy);
            fields.addProperty("name", text(item, "name"));
            fields.addProperty("version", text(item, "version"));
            fields.addProperty("agreed_at", now);
            JsonObject existing = agreement(agreedBy, text(item, "name"));
            if (existing == null) {
                store.create(AGREEMENTS, fields);
            } else {
                store.update(AGREEMENTS, existing.get("id").getAsInt(), fields);
            }
        }

        JsonObject agreed = new JsonObject();
        for (JsonElement element : store.list(AGREEMENTS)) {
            JsonObject record = element.getAsJsonObject();
            if (agreedBy.equals(text(record, "agreed_by"))) {
                record.remove("agreed_by");
                agreed.add(text(record, "name"), record);
            }
        }
        JsonObject data = new JsonObject();
        data.add("agreed_legals", agreed);
        return ok(data, "Legals agreed successfully.");
    }

    /**
     * POST login {"contact", "password"}: the user whose contact_no is contact, if the password
     * matches. Opens a session and answers {"user": {...}, "access": {"auth_type", "token"}}; the
     * app then sends "auth_type token" as its Authorization header.
     */
    private Reply login(Request request) {
        JsonObject body = request.body() != null && request.body().isJsonObject()
                ? request.body().getAsJsonObject() : new JsonObject();
        String contact = text(body, "contact");
        String password = text(body, "password");
        JsonObject errors = new JsonObject();
        if (contact == null || contact.isBlank()) errors.add("contact", messages("The contact field is required."));
        if (password == null || password.isEmpty()) errors.add("password", messages("The password field is required."));
        if (errors.size() > 0) throw new ApiError(422, "The given data was invalid.", errors);

        JsonObject user = null;
        for (JsonElement element : store.list(USERS)) {
            JsonObject record = element.getAsJsonObject();
            if (contact.equals(text(record, "contact_no"))) user = record;
        }
        if (user == null || !password.equals(text(user, "password"))) {
            throw new ApiError(401, "These credentials do not match our records.");
        }

        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        session.addProperty("token", java.util.UUID.randomUUID().toString());
        session.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        session = store.create(SESSIONS, session);

        JsonObject access = new JsonObject();
        access.addProperty("auth_type", "Bearer");
        access.addProperty("token", text(session, "token"));
        JsonObject data = new JsonObject();
        data.add("user", userAnswer(user, request));
        data.add("access", access);
        return ok(data, "Logged in successfully.");
    }

    /** POST logout: ends the session named by the Authorization header ("Bearer token"). */
    private Reply logout(Request request) {
        JsonObject session = session(request);
        store.delete(SESSIONS, session.get("id").getAsInt());
        return ok(new JsonObject(), "Logged out successfully.");
    }

    // OTPs: each issued code is kept with its purpose, the contact it was sent to and the device
    // that asked (Device-ID header); only the latest unused one per purpose and contact is accepted.
    private static final String OTPS = "otps";

    /**
     * POST authenticate {country_calling_code, contact_no, ...}: sends a login OTP to a known
     * user's number. A user whose role is not doctor gets status_code 406 (this app is for
     * doctors). The code is in data.OTP, as the app's DEV flow reads it.
     */
    private Reply authenticate(Request request) {
        JsonObject body = bodyObject(request);
        String contact = text(body, "contact_no");
        if (contact == null || contact.isBlank()) {
            JsonObject errors = new JsonObject();
            errors.add("contact_no", messages("The contact no field is required."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        JsonObject user = userByContact(contact);
        if (user == null) {
            JsonObject errors = new JsonObject();
            errors.add("contact_no", messages("No account uses this number."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        if (!"doctor".equals(text(user, "role"))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status_code", 406);
            reply.addProperty("message", "Please login with a doctor account.");
            return new Reply(200, reply);
        }
        return otpReply(issueOtp("login", contact, request), "An OTP has been sent to your number.");
    }

    /**
     * The callable sendAuthenticationOTPToPhoneNumber {country_calling_code, contact_no, otp, ...}: the
     * code screen calls it with the typed otp to check it (the code stays for authenticate/otp/verify,
     * which the app calls next); without an otp it sends a login code as authenticate does.
     */
    private Reply authenticationOtp(Request request) {
        JsonObject body = bodyObject(request);
        String code = text(body, "otp");
        if (code == null || code.isEmpty()) return authenticate(request);
        String contact = text(body, "contact_no");
        JsonObject found = null;
        for (JsonElement element : store.list(OTPS)) {
            JsonObject otp = element.getAsJsonObject();
            if ("login".equals(text(otp, "purpose")) && !otp.get("used").getAsBoolean()
                    && contact != null && contact.equals(text(otp, "contact"))) found = otp;
        }
        if (found == null || !code.equals(text(found, "otp"))) {
            JsonObject errors = new JsonObject();
            errors.add("otp", messages("The OTP is invalid."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", "OTP verified.");
        reply.add("data", new JsonObject());
        return new Reply(200, reply);
    }

    /**
     * GET hashing/status: whether the OTP goes through the hashed callable ("enabled"): off unless the
     * system property stub.hashing is true or the seed has a "hashing/status" document {"enabled": true}.
     */
    private Reply hashingStatus(Request request) {
        JsonObject setting = store.document("hashing/status");
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("enabled", Boolean.getBoolean("stub.hashing")
                || setting != null && setting.has("enabled") && setting.get("enabled").getAsBoolean());
        reply.addProperty("message", "success");
        return new Reply(200, reply);
    }

    /**
     * POST authenticate/otp/verify {contact_no, otp}: the login OTP issued for that number logs its
     * user in, answering {status_code, data: {user, access, is_registration}}.
     */
    private Reply authenticateOtpVerify(Request request) {
        JsonObject body = bodyObject(request);
        String contact = text(body, "contact_no");
        takeOtp("login", contact, text(body, "otp"), request);
        JsonObject user = userByContact(contact);
        if (user == null) throw new ApiError(422, "The given data was invalid.");
        JsonObject data = openSession(user, request);
        data.addProperty("is_registration", false);
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", "Logged in successfully.");
        reply.add("data", data);
        return new Reply(200, reply);
    }

    /**
     * POST otp/send {contact[, country_calling_code]}: sends a verification OTP (sign-up) to the
     * number, or with a calling code a new login OTP for a known user.
     */
    private Reply otpSend(Request request) {
        JsonObject body = bodyObject(request);
        String contact = text(body, "contact");
        if (contact == null || contact.isBlank()) {
            JsonObject errors = new JsonObject();
            errors.add("contact", messages("The contact field is required."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        // With a calling code it is a login code resent from the verification screen.
        String purpose = text(body, "country_calling_code") != null && userByContact(contact) != null ? "login" : "verify";
        return otpReply(issueOtp(purpose, contact, request), "An OTP has been sent to your number.");
    }

    /**
     * POST otp/verify {otp}: the app sends no number here, so the code is matched with the one
     * sent to the same device; the number's user is then logged in ({user, access}).
     */
    private Reply otpVerify(Request request) {
        JsonObject body = bodyObject(request);
        JsonObject otp = takeOtp("verify", null, text(body, "otp"), request);
        JsonObject user = userByContact(text(otp, "contact"));
        if (user == null) throw new ApiError(422, "No account uses this number.");
        user.addProperty("is_contact_no_verified", true);
        store.update(USERS, user.get("id").getAsInt(), user);
        return ok(openSession(user, request), "Your number is verified.");
    }

    /** POST password/reset {contact}: sends a password reset OTP to a known user's number. */
    private Reply passwordResetOtp(Request request) {
        JsonObject body = bodyObject(request);
        String contact = text(body, "contact");
        if (contact == null || userByContact(contact) == null) {
            JsonObject errors = new JsonObject();
            errors.add("contact", messages("No account uses this number."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        return otpReply(issueOtp("reset", contact, request), "An OTP has been sent to your number.");
    }

    /**
     * A Firebase callable function (the app's FirebaseFunctions stand-in posts {"data": ...} to
     * functions/{name}): the route answers the data as the REST route would, inside {"result": ...};
     * a refusal is {"error": {"status", "message", "details"}} with HTTP 400. The login OTP is then
     * verified by authenticate/otp/verify, the reset OTP by users/password/otp/verify.
     */
    private Reply callable(Request request, Handler handler) {
        JsonObject body = bodyObject(request);
        JsonElement data = body.has("data") ? body.get("data") : new JsonObject();
        try {
            Reply reply = handler.handle(new Request(request.method(), request.path(), request.query(), request.headers(), data));
            JsonObject result = new JsonObject();
            result.add("result", reply.body());
            return new Reply(200, result);
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", e.status == 401 ? "UNAUTHENTICATED" : e.status == 404 ? "NOT_FOUND" : "INVALID_ARGUMENT");
            error.addProperty("message", e.getMessage());
            error.add("details", e.errors);
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            return new Reply(400, reply);
        }
    }

    /**
     * PUT password/reset/otp/verify and POST users/password/otp/verify {contact, otp}: a correct
     * reset OTP gives a one-time reset token in data.token.
     */
    private Reply passwordResetOtpVerify(Request request) {
        JsonObject body = bodyObject(request);
        JsonObject otp = takeOtp("reset", text(body, "contact"), text(body, "otp"), request);
        JsonObject token = new JsonObject();
        token.addProperty("purpose", "reset_token");
        token.addProperty("contact", text(otp, "contact"));
        token.addProperty("token", java.util.UUID.randomUUID().toString());
        token.addProperty("used", false);
        token = store.create(OTPS, token);
        JsonObject data = new JsonObject();
        data.addProperty("token", text(token, "token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", "OTP verified.");
        reply.add("data", data);
        return new Reply(200, reply);
    }

    /** PUT password/reset and POST users/password {password, token}: sets the token's user's password. */
    private Reply passwordReset(Request request) {
        JsonObject body = bodyObject(request);
        String password = text(body, "password");
        String token = text(body, "token");
        if (password == null || password.length() < 6) {
            JsonObject errors = new JsonObject();
            errors.add("password", messages("The password must be at least 6 characters."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        JsonObject record = null;
        for (JsonElement element : store.list(OTPS)) {
            JsonObject candidate = element.getAsJsonObject();
            if ("reset_token".equals(text(candidate, "purpose")) && token != null && token.equals(text(candidate, "token"))
                    && !candidate.get("used").getAsBoolean()) record = candidate;
        }
        if (record == null) throw new ApiError(422, "The reset token is invalid or used.");
        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update(OTPS, record.get("id").getAsInt(), used);
        JsonObject user = userByContact(text(record, "contact"));
        JsonObject fields = new JsonObject();
        fields.addProperty("password", password);
        store.update(USERS, user.get("id").getAsInt(), fields);
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", "Your password has been changed.");
        reply.add("data", new JsonObject());
        return new Reply(200, reply);
    }

    /**
     * PUT users/password {current_password, new_password, new_password_confirmation}: the signed-in
     * user's password is changed when the current one is right; answers a new session {user, access}.
     */
    private Reply changePassword(Request request) {
        JsonObject user = store.get(USERS, session(request).get("user_id").getAsInt());
        if (user == null) throw new ApiError(401, "Unauthenticated.");
        JsonObject body = bodyObject(request);
        String current = text(body, "current_password");
        String password = text(body, "new_password");
        JsonObject errors = new JsonObject();
        if (current == null || !current.equals(text(user, "password"))) {
            errors.add("current_password", messages("The current password is incorrect."));
        }
        if (password == null || password.length() < 6) {
            errors.add("new_password", messages("The new password must be at least 6 characters."));
        } else if (!password.equals(text(body, "new_password_confirmation"))) {
            errors.add("new_password_confirmation", messages("The new password confirmation does not match."));
        }
        if (errors.size() > 0) throw new ApiError(422, "The given data was invalid.", errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("password", password);
        store.update(USERS, user.get("id").getAsInt(), fields);
        return ok(openSession(user, request), "Your password has been changed.");
    }

    // The doctor's queue: records {doctor_id, enqueued_at, patient, visit}.
    private static final String QUEUES = "queues";

    /**
     * GET doctors: the signed-in doctor's profile, {id, status, is_online, specialities, the sections,
     * code, consult_as, bio, consultation, has_signature, onboarding {steps}, user}; the
     * user carries its doctor record, its queue entry (null when none) and the legal versions it
     * agreed to (by name, as POST configs/legals answers).
     */
    private Reply doctorProfile(Request request) {
        JsonObject user = store.get(USERS, session(request).get("user_id").getAsInt());
        if (user == null) throw new ApiError(401, "Unauthenticated.");
        if (!"doctor".equals(text(user, "role"))) throw new ApiError(403, "Only doctors have a doctor profile.");
        user.remove("password");
        user.addProperty("is_payment_method_added", hasBankAccount(user));
        JsonObject doctor = doctorRecord(user);
        // The user's district and sub-district as the configs/fields records their ids name.
        user.add("district", store.get("configs/fields/districts", user.has("district_id") ? user.get("district_id").getAsInt() : 0));
        user.add("sub_district", store.get("configs/fields/sub_districts", user.has("sub_district_id") ? user.get("sub_district_id").getAsInt() : 0));
        String photo = text(user, "profile_photo");
        if (photo != null && photo.startsWith("/")) {
            // A seeded photo is a path on this server.
            String host = request.header("Host");
            user.addProperty("profile_photo", "http://" + (host == null ? "127.0.0.1" : host) + photo);
        }
        // Each onboarding step is done when the profile holds what the step adds (experiences before schedules).
        JsonArray steps = new JsonArray();
        step(steps, "add_degrees", doctor.getAsJsonArray("degrees").size() > 0);
        step(steps, "add_specialities", doctor.get("specialities").getAsJsonArray().size() > 0);
        step(steps, "add_experiences", doctor.getAsJsonArray("experiences").size() > 0);
        step(steps, "add_schedules", doctor.get("schedules").getAsJsonArray().size() > 0);
        step(steps, "add_consultation_preference", user.has("consultation") && user.get("consultation").isJsonObject());
        step(steps, "add_clinics", doctor.getAsJsonArray("clinic").size() > 0);
        step(steps, "upload_profile_photo", photo != null);
        step(steps, "upload_nid", hasDocument(user, "identity_"));
        JsonObject onboarding = new JsonObject();
        onboarding.add("steps", steps);
        doctor.add("onboarding", onboarding);
        JsonObject agreed = new JsonObject();
        for (JsonElement element : store.list(AGREEMENTS)) {
            JsonObject record = element.getAsJsonObject();
            JsonObject session = sessionByAuthorization(text(record, "agreed_by"));
            if (session != null && session.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                record.remove("agreed_by");
                agreed.add(text(record, "name"), record);
            }
        }
        JsonObject queue = null;
        for (JsonElement element : store.list(QUEUES)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("doctor_id").getAsInt() == user.get("id").getAsInt()) queue = record;
        }
        user.add("doctor", doctor.deepCopy());
        user.add("queue", queue);
        user.add("agreed_legals", agreed);
        JsonObject data = doctor;
        data.add("user", user);
        return ok(data, "success");
    }

    /**
     * A doctor user's doctor record: {id, status, is_online, specialities, visiting_methods, schedules, the
     * sections, code, consult_as, bio, reg_no, consultation, has_signature, average_rating, total_reviews}.
     */
    private JsonObject doctorRecord(JsonObject user) {
        JsonObject doctor = new JsonObject();
        doctor.addProperty("id", user.get("id").getAsInt());
        doctor.addProperty("status", user.has("doctor_status") ? text(user, "doctor_status") : "approved");
        doctor.addProperty("is_online", user.has("is_online") ? user.get("is_online").getAsInt() : 0);
        doctor.add("specialities", user.has("specialities") ? user.get("specialities") : new JsonArray());
        doctor.add("visiting_methods", user.has("visiting_methods") ? user.get("visiting_methods") : new JsonArray());
        doctor.add("schedules", user.has("schedules") ? user.get("schedules") : new JsonArray());
        RegistrationRoutes.addProfileSections(store, doctor, user.get("id").getAsInt());
        for (String name : new String[] {"code", "consult_as", "bio", "reg_no", "consultation"}) {
            if (user.has(name)) doctor.add(name, user.get(name));
        }
        doctor.addProperty("has_signature", hasDocument(user, "signature") ? 1 : 0);
        // The home tab's rating: the doctor's reviews as doctors/{d}/reviews counts them ("0" when none).
        JsonObject review = ProfileRoutes.review(store, user.get("id").getAsInt());
        doctor.add("average_rating", review.get("avg_rating"));
        doctor.add("total_reviews", review.get("total_reviews"));
        return doctor;
    }

    /**
     * The user as the app's ModelUser reads it wherever an answer carries the signed-in user (the login
     * answers, sign-up, the profile photo): no password, a photo on this server as its link, whether the
     * doctor has a bank account (is_payment_method_added) and a doctor's record as "doctor", whose
     * consult_as the registration wizard reads right after sign-up.
     */
    JsonObject userAnswer(JsonObject user, Request request) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        String photo = text(out, "profile_photo");
        if (photo != null && photo.startsWith("/")) {
            String host = request.header("Host");
            out.addProperty("profile_photo", "http://" + (host == null ? "127.0.0.1" : host) + photo);
        }
        if ("doctor".equals(text(out, "role"))) {
            out.addProperty("is_payment_method_added", hasBankAccount(out));
            out.add("doctor", doctorRecord(out));
        }
        return out;
    }

    /** Whether the user has a withdrawal account saved (ProfileRoutes' doctors/bank-accounts). */
    private boolean hasBankAccount(JsonObject user) {
        for (JsonElement element : store.list("doctor_bank_accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("user_id") && account.get("user_id").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }

    /** GET /storage/{folder}/{id}/{name}: a file the server holds (a photo or document it linked), as it is. */
    private Reply storedFile(Request request) {
        Store.StoredFile file = store.file(storageKey(request.path()));
        if (file == null) throw new ApiError(404, "Not found: /" + request.path());
        return Reply.file(file.contentType(), file.bytes());
    }

    /** The key of a /storage/{folder}/{id}/... link or path: "{folder}/{id}" (the name may be encoded either way). */
    private static String storageKey(String link) {
        String[] parts = link.substring(link.indexOf("storage/") + "storage/".length()).split("/");
        return parts[0] + "/" + (parts.length > 1 ? parts[1] : "");
    }

    /** Holds the bytes of the form's file part field (multipart "data") at the /storage/ link the server hands out for it. */
    void keepFile(String link, JsonObject form, String field) {
        JsonElement parts = form.get("_files");
        for (JsonElement element : parts == null || !parts.isJsonArray() ? new JsonArray() : parts.getAsJsonArray()) {
            JsonObject part = element.getAsJsonObject();
            if (!field.equals(text(part, "field")) || text(part, "data") == null) continue;
            keepPart(link, part);
            return;
        }
    }

    /** Holds the bytes of one file part (multipart "data") at the /storage/ link the server hands out for it. */
    void keepPart(String link, JsonObject part) {
        String type = text(part, "content_type");
        store.putFile(storageKey(link), new Store.StoredFile(type == null || type.contains("*") ? "image/jpeg" : type,
                java.util.Base64.getDecoder().decode(text(part, "data"))));
    }

    /**
     * The seed names its users' photos and its documents by /storage/ paths without their bytes: each is held as a
     * small image made here (a coloured square with a lighter disc), and a seeded photo keeps its id in
     * "profile_photos" so an upload never takes its link.
     */
    private void holdSeedImages() {
        for (String[] named : new String[][] {{USERS, "profile_photo"}, {"doctor_documents", "src"}}) {
            for (JsonElement element : store.list(named[0])) {
                String path = text(element.getAsJsonObject(), named[1]);
                if (path == null || !path.startsWith("/storage/") || store.file(storageKey(path)) != null) continue;
                String key = storageKey(path);
                store.putFile(key, new Store.StoredFile("image/png", madeImage(key.hashCode())));
                String[] folderAndId = key.split("/");
                if (folderAndId[0].equals("profile-photos") && folderAndId[1].matches("\\d+")
                        && store.get("profile_photos", Integer.parseInt(folderAndId[1])) == null) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("id", Integer.parseInt(folderAndId[1]));
                    photo.add("user_id", element.getAsJsonObject().get("id"));
                    photo.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
                    store.create("profile_photos", photo);
                }
            }
        }
    }

    /** A 96x96 PNG: a square of a colour from seed with a lighter disc in it. */
    private static byte[] madeImage(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Color colour = java.awt.Color.getHSBColor((seed & 0xff) / 255f, 0.5f, 0.7f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                boolean disc = (x - 48) * (x - 48) + (y - 48) * (y - 48) < 30 * 30;
                image.setRGB(x, y, (disc ? colour.brighter().brighter() : colour).getRGB());
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void step(JsonArray steps, String key, boolean completed) {
        JsonObject step = new JsonObject();
        step.addProperty("key", key);
        step.addProperty("completed", completed);
        steps.add(step);
    }

    /** Whether the user has uploaded a document (POST doctors/documents) whose part name starts with type. */
    private boolean hasDocument(JsonObject user, String type) {
        for (JsonElement element : store.list("doctor_documents")) {
            JsonObject record = element.getAsJsonObject();
            String name = text(record, "type");
            if (record.get("user_id").getAsInt() == user.get("id").getAsInt() && name != null && name.startsWith(type)) return true;
        }
        return false;
    }

    /** PUT doctors/online and doctors/offline: the doctor's availability for instant calls. */
    private Reply setOnline(Request request, int online) {
        int userId = session(request).get("user_id").getAsInt();
        JsonObject fields = new JsonObject();
        fields.addProperty("is_online", online);
        store.update(USERS, userId, fields);
        JsonObject data = new JsonObject();
        data.addProperty("is_online", online);
        return ok(data, online == 1 ? "You are online now." : "You are offline now.");
    }

    /** GET doctors/queues: the signed-in doctor's waiting patients, oldest first. */
    private Reply doctorQueues(Request request) {
        int userId = session(request).get("user_id").getAsInt();
        JsonArray queue = new JsonArray();
        for (JsonElement element : store.list(QUEUES)) {
            if (element.getAsJsonObject().get("doctor_id").getAsInt() == userId) queue.add(element);
        }
        return ok(queue, "success");
    }

    private Realtime realtime;

    /** The realtime stand-in once the server has connected it, else null. */
    Realtime realtimeService() {
        return realtime;
    }

    /**
     * Connects the realtime stand-in: store changes become the events the app listens for. A
     * patient added to a doctor's queue is App\Events\PatientJointQueue {"new_patient": entry}
     * and any other change of the queue App\Events\QueueUpdated {"queue": entry}, both on
     * presence-doctor-queue-{doctor_id}.
     */
    void realtime(Realtime realtime) {
        this.realtime = realtime;
        store.addListener((path, change, record) -> {
            if (!QUEUES.equals(path) || !record.has("doctor_id")) return;
            String channel = "presence-doctor-queue-" + record.get("doctor_id").getAsInt();
            JsonObject data = new JsonObject();
            if (change.equals("created")) {
                data.add("new_patient", record);
                realtime.publish(channel, "App\\Events\\PatientJointQueue", data);
            } else {
                data.add("queue", record);
                data.addProperty("change", change);
                realtime.publish(channel, "App\\Events\\QueueUpdated", data);
            }
        });
    }

    /**
     * POST broadcasting/auth {socket_id, channel_name} (form or JSON): signs a subscription of the
     * signed-in user. A presence channel also gets its channel_data {user_id, user_info}; a
     * doctor's queue channel is only signed for that doctor.
     */
    private Reply broadcastingAuth(Request request) {
        if (realtime == null) throw new ApiError(503, "Realtime is not running.");
        JsonObject user = store.get(USERS, session(request).get("user_id").getAsInt());
        JsonObject body = bodyObject(request);
        String socketId = text(body, "socket_id");
        String channel = text(body, "channel_name");
        if (socketId == null || channel == null) throw new ApiError(422, "socket_id and channel_name are required.");
        if (channel.startsWith("presence-doctor-queue-")
                && !channel.equals("presence-doctor-queue-" + user.get("id").getAsInt())) {
            throw new ApiError(403, "This channel belongs to another doctor.");
        }
        JsonObject reply = new JsonObject();
        String channelData = null;
        if (channel.startsWith("presence-")) {
            JsonObject member = new JsonObject();
            member.addProperty("user_id", String.valueOf(user.get("id").getAsInt()));
            JsonObject info = new JsonObject();
            info.addProperty("name", text(user, "name"));
            info.addProperty("role", text(user, "role"));
            member.add("user_info", info);
            channelData = member.toString();
            reply.addProperty("channel_data", channelData);
        }
        reply.addProperty("auth", realtime.sign(socketId, channel, channelData));
        return new Reply(200, reply);
    }

    private JsonObject sessionByAuthorization(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String token = authorization.substring("Bearer ".length());
        for (JsonElement element : store.list(SESSIONS)) {
            JsonObject record = element.getAsJsonObject();
            if (token.equals(text(record, "token"))) return record;
        }
        return null;
    }

    private JsonObject issueOtp(String purpose, String contact, Request request) {
        for (JsonElement element : store.list(OTPS)) {
            JsonObject old = element.getAsJsonObject();
            if (purpose.equals(text(old, "purpose")) && contact.equals(text(old, "contact"))) {
                JsonObject used = new JsonObject();
                used.addProperty("used", true);
                store.update(OTPS, old.get("id").getAsInt(), used);
            }
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("purpose", purpose);
        otp.addProperty("contact", contact);
        otp.addProperty("device_id", request.header("Device-ID"));
        otp.addProperty("otp", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
        otp.addProperty("used", false);
        otp.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return store.create(OTPS, otp);
    }

    /** The unused OTP of this purpose for the contact (or, without one, for the asking device), used up. */
    private JsonObject takeOtp(String purpose, String contact, String code, Request request) {
        String device = request.header("Device-ID");
        JsonObject found = null;
        for (JsonElement element : store.list(OTPS)) {
            JsonObject otp = element.getAsJsonObject();
            if (!purpose.equals(text(otp, "purpose")) || otp.get("used").getAsBoolean()) continue;
            // A device without an id (no ANDROID_ID) is matched by the code among those sent to no device id.
            boolean mine = contact != null ? contact.equals(text(otp, "contact"))
                    : device != null ? device.equals(text(otp, "device_id"))
                    : text(otp, "device_id") == null && code != null && code.equals(text(otp, "otp"));
            if (mine) found = otp;
        }
        if (found == null || code == null || !code.equals(text(found, "otp"))) {
            JsonObject errors = new JsonObject();
            errors.add("otp", messages("The OTP is invalid."));
            throw new ApiError(422, "The given data was invalid.", errors);
        }
        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update(OTPS, found.get("id").getAsInt(), used);
        return found;
    }

    /** GET stub/sms?contact= (stand-in control route for the phone): the codes sent to the number, oldest first. */
    private Reply sms(Request request) {
        JsonArray sent = new JsonArray();
        for (JsonElement element : store.list(OTPS)) {
            JsonObject otp = element.getAsJsonObject();
            if (otp.has("otp") && request.query().get("contact") != null
                    && request.query().get("contact").equals(text(otp, "contact"))) sent.add(text(otp, "otp"));
        }
        return ok(sent, "success");
    }

    private static Reply otpReply(JsonObject otp, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("OTP", text(otp, "otp"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", message);
        reply.add("data", data);
        return new Reply(200, reply);
    }

    private JsonObject userByContact(String contact) {
        if (contact == null) return null;
        for (JsonElement element : store.list(USERS)) {
            JsonObject record = element.getAsJsonObject();
            if (contact.equals(text(record, "contact_no"))) return record;
        }
        return null;
    }

    /** Opens a session for the user: {"user" (as userAnswer gives it), "access": {"auth_type", "token"}}. */
    private JsonObject openSession(JsonObject user, Request request) {
        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        session.addProperty("token", java.util.UUID.randomUUID().toString());
        session.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        session = store.create(SESSIONS, session);
        user = userAnswer(user, request);
        JsonObject access = new JsonObject();
        access.addProperty("auth_type", "Bearer");
        access.addProperty("token", text(session, "token"));
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("access", access);
        return data;
    }

    private static JsonObject bodyObject(Request request) {
        return request.body() != null && request.body().isJsonObject() ? request.body().getAsJsonObject() : new JsonObject();
    }

    /** The session of the request's "Bearer token" Authorization header, else a 401. */
    JsonObject session(Request request) {
        String authorization = request.header("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            String token = authorization.substring("Bearer ".length());
            for (JsonElement element : store.list(SESSIONS)) {
                JsonObject record = element.getAsJsonObject();
                if (token.equals(text(record, "token"))) return record;
            }
        }
        throw new ApiError(401, "Unauthenticated.");
    }

    private JsonObject agreement(String agreedBy, String name) {
        for (JsonElement element : store.list(AGREEMENTS)) {
            JsonObject record = element.getAsJsonObject();
            if (agreedBy.equals(text(record, "agreed_by")) && name.equals(text(record, "name"))) return record;
        }
        return null;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static JsonArray messages(String message) {
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }
}
