// Stand-in for com.google.gson.Gson under the name the decompiled code uses: h(obj) is toJson, b(json, type) fromJson, handed on to a Gson.
package i9;

import com.google.gson.Gson;

public class i_2 {
    private final Gson gson = new Gson();

    public String h(Object src) {
        return gson.toJson(src);
    }

    public <T> T b(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
