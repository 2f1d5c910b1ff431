package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.District;

/**
 * Access to stored districts, as rows, as names or by name.
 */
public interface DistrictDao {
    District findByName(String name);

    List<District> getAll();

    List<String> getNames();

    void insert(final List<District> items);
}
