// Stand-in for Firebase Functions' HttpsCallableReference (not served): call posts {"data": data} as JSON to the callable's
// address and completes its task with the answer's "result", or fails it with the answer's "error" as a FunctionsException.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.functions.FunctionsException;

public class HttpsCallableReference {
    private static final ExecutorService CALLS = Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "https-callable");
        thread.setDaemon(true);
        return thread;
    });

    private final FirebaseFunctions functions;
    private final String name;

    public HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        CALLS.execute(() -> {
            try {
                source.setResult(post(data));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private HttpsCallableResult post(Object data) throws Exception {
        JSONObject request = new JSONObject();
        request.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        HttpURLConnection connection = (HttpURLConnection) new URL(functions.urlOf(name)).openConnection();
        String answer;
        int status;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Both timeouts are fixed at 60 seconds here, while the library's callables default to
            // 70 seconds and can change theirs with setTimeout, which this stub does not offer.
            connection.setConnectTimeout(60_000);
            connection.setReadTimeout(60_000);
            // No Authorization, App Check or instance ID headers are sent, unlike the library,
            // which adds the signed-in user's ID token when there is one.
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                answer = in == null ? "" : read(in);
            }
        } catch (Exception e) {
            throw new FunctionsException(FirebaseFunctionsException.Code.UNAVAILABLE, "UNAVAILABLE: " + e.getMessage(), null);
        } finally {
            connection.disconnect();
        }
        JSONObject body;
        try {
            body = new JSONObject(answer);
        } catch (Exception e) {
            throw new FunctionsException(FirebaseFunctionsException.Code.INTERNAL, "Response is not valid JSON object.", null);
        }
        if (status != 200 || body.has("error")) {
            JSONObject error = body.optJSONObject("error");
            FirebaseFunctionsException.Code code = FirebaseFunctionsException.Code.INTERNAL;
            String message = "INTERNAL";
            Object details = null;
            if (error != null) {
                try {
                    code = FirebaseFunctionsException.Code.valueOf(error.optString("status"));
                } catch (IllegalArgumentException unknown) {
                    code = FirebaseFunctionsException.Code.INTERNAL;
                }
                message = error.optString("message", code.name());
                details = decode(error.opt("details"));
            }
            throw new FunctionsException(code, message, details);
        }
        // Only "result" is read here, while the library also accepts a legacy "data" field.
        if (!body.has("result")) {
            throw new FunctionsException(FirebaseFunctionsException.Code.INTERNAL, "Response is missing data field.", null);
        }
        return new HttpsCallableResult(decode(body.get("result")));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    // JSON as the app reads a callable's result: objects as maps, arrays as lists, null as null.
    private static Object decode(Object value) throws Exception {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
