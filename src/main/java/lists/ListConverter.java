package lists;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converter for string-list columns, stored as a JSON array.
 */
public final class ListConverter {
    public final Gson serializer = new Gson();

    /**
     * A NULL column (or the JSON text null) reads back as a null list.
     */
    public List<String> listFromStr(String value) {
        return this.serializer.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
