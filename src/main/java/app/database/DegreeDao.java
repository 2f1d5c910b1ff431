package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Degree;

/**
 * Access to stored degrees by name.
 */
public interface DegreeDao {
    Degree findByName(String name);

    List<String> getNames();

    void insert(final List<Degree> items);
}
