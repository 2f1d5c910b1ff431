package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Gender;

/**
 * Access to stored genders.
 */
public interface GenderDao {
    void insert(final List<Gender> items);

    List<String> getNames();

    /** The name the add-patient dialog's loader uses for getNames. */
    default List<String> getAll() {
        return getNames();
    }
}
