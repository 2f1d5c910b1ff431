package converters;

import com.google.gson.Gson;

import net.lorvabex.professionals.models.fields.Icon;

/**
 * Room type converter for icon columns: an icon is stored as its JSON object, {"src": ...}.
 */
public final class SymptomConverters {
    private final Gson gson = new Gson();

    /**
     * Never returns null: a missing icon is stored as an empty object, so readers can always parse
     * the column as JSON.
     */
    public String fromIcon(Icon icon) {
        return icon == null ? "{}" : this.gson.toJson(icon);
    }
}
