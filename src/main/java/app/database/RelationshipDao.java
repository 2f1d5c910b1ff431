package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Relationship;

/**
 * Access to stored relationships, as names or by name.
 */
public interface RelationshipDao {
    Relationship findByName(String name);

    List<String> getNames();

    /** The name the add-patient dialog's loader uses for getNames. */
    default List<String> getAll() {
        return getNames();
    }

    void insert(final List<Relationship> items);
}
