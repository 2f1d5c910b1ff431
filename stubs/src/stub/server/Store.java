// Stand-in for the app's REST server (for local runs and tests): the in-memory store.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resources keyed by path (e.g. "locale", "configs/fields/genders"). A path holds either a
 * collection of records, each with an int "id", or a single document. The seed file is one JSON
 * object: an array value seeds a collection, an object value seeds a document. Callers always get
 * copies, never the stored objects.
 */
final class Store {
    private final Map<String, Map<Integer, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> documents = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();

    static Store load(Path seed) throws IOException {
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                String path = entry.getKey();
                JsonElement value = entry.getValue();
                if (value.isJsonArray()) {
                    store.collections.put(path, new LinkedHashMap<>());
                    for (JsonElement record : value.getAsJsonArray()) {
                        store.create(path, record.getAsJsonObject());
                    }
                } else if (value.isJsonObject()) {
                    store.documents.put(path, value.getAsJsonObject().deepCopy());
                } else {
                    throw new IOException("seed entry " + path + " is neither an array nor an object");
                }
            }
        }
        return store;
    }

    synchronized boolean hasCollection(String path) {
        return collections.containsKey(path);
    }

    /** Paths of the collections and documents directly below prefix, in seed order. */
    synchronized List<String> childPaths(String prefix) {
        List<String> paths = new ArrayList<>();
        for (String path : collections.keySet()) {
            if (isChild(prefix, path)) paths.add(path);
        }
        for (String path : documents.keySet()) {
            if (isChild(prefix, path)) paths.add(path);
        }
        return paths;
    }

    private static boolean isChild(String prefix, String path) {
        return path.startsWith(prefix + "/") && path.indexOf('/', prefix.length() + 1) < 0;
    }

    /** The records of a collection in id order; an unknown path gives an empty list. */
    synchronized JsonArray list(String path) {
        JsonArray out = new JsonArray();
        for (JsonObject record : collections.getOrDefault(path, Map.of()).values()) {
            out.add(record.deepCopy());
        }
        return out;
    }

    synchronized JsonObject get(String path, int id) {
        JsonObject record = collections.getOrDefault(path, Map.of()).get(id);
        return record == null ? null : record.deepCopy();
    }

    /**
     * Adds a record, creating the collection if needed. A record without an int id gets the
     * collection's next one.
     */
    /** Told of every record created, updated or deleted (change: "created", "updated", "deleted"). */
    interface Listener {
        void changed(String path, String change, JsonObject record);
    }

    private final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    private void tell(String path, String change, JsonObject record) {
        for (Listener listener : listeners) listener.changed(path, change, record.deepCopy());
    }

    synchronized JsonObject create(String path, JsonObject fields) {
        JsonElement given = fields.get("id");
        int lastId = lastIds.getOrDefault(path, 0);
        int id = given != null && given.isJsonPrimitive() && given.getAsJsonPrimitive().isNumber()
                ? given.getAsInt() : lastId + 1;
        Map<Integer, JsonObject> records = collections.computeIfAbsent(path, p -> new LinkedHashMap<>());
        if (records.containsKey(id)) {
            throw new IllegalStateException("duplicate id " + id + " in " + path);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            if (!entry.getKey().equals("id")) record.add(entry.getKey(), entry.getValue().deepCopy());
        }
        records.put(id, record);
        lastIds.put(path, Math.max(lastId, id));
        tell(path, "created", record);
        return record.deepCopy();
    }

    /** Merges fields into the record (the id stays); null when there is no such record. */
    synchronized JsonObject update(String path, int id, JsonObject fields) {
        JsonObject record = collections.getOrDefault(path, Map.of()).get(id);
        if (record == null) return null;
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            if (!entry.getKey().equals("id")) record.add(entry.getKey(), entry.getValue().deepCopy());
        }
        tell(path, "updated", record);
        return record.deepCopy();
    }

    synchronized boolean delete(String path, int id) {
        JsonObject removed = collections.getOrDefault(path, new LinkedHashMap<>()).remove(id);
        if (removed != null) tell(path, "deleted", removed);
        return removed != null;
    }

    /** A file the server holds (an uploaded photo or document, or an image made for the seed). */
    record StoredFile(String contentType, byte[] bytes) {}

    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    synchronized void putFile(String key, StoredFile file) {
        files.put(key, file);
    }

    synchronized StoredFile file(String key) {
        return files.get(key);
    }

    synchronized JsonObject document(String path) {
        JsonObject document = documents.get(path);
        return document == null ? null : document.deepCopy();
    }
}
