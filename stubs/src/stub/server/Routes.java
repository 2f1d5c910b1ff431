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

    record Reply(int status, JsonObject body) {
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

    private interface Handler {
        Reply handle(Request request);
    }

    // Store paths.
    private static final String API_VERSION = "request_api_version";
    private static final String LOCALE = "locale";
    private static final String FIELDS = "configs/fields";
    private static final String LEGALS = "configs/legals";
    private static final String AGREEMENTS = "legal_agreements";

    private final Store store;
    private final Map<String, Map<String, Handler>> handlers = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
        add("GET", "request_api_version", this::apiVersion);
        add("GET", "locale", this::locale);
        add("GET", "configs/fields", this::fields);
        add("GET", "configs/legals", this::legals);
        add("POST", "configs/legals", this::agreeLegals);
    }

    private void add(String method, String path, Handler handler) {
        handlers.computeIfAbsent(path, p -> new LinkedHashMap<>()).put(method, handler);
    }

    Reply dispatch(Request request) {
        Map<String, Handler> byMethod = handlers.get(request.path());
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

    private static Reply ok(JsonElement data, String message) {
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
     * the last path segment (a collection gives a list, a document an object).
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

    private JsonObject agreement(String agreedBy, String name) {
        for (JsonElement element : store.list(AGREEMENTS)) {
            JsonObject record = element.getAsJsonObject();
            if (agreedBy.equals(text(record, "agreed_by")) && name.equals(text(record, "name"))) return record;
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static JsonArray messages(String message) {
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }
}
