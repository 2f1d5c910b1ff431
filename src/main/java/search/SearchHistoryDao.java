package search;

import java.util.List;

import net.lorvabex.professionals.models.ModelLocalisation;

/**
 * Access to the stored localised texts: lookup by key, bulk writes and clearing them all.
 */
public interface SearchHistoryDao {
    ModelLocalisation findByKey(String key);

    void insert(final List<ModelLocalisation> items);

    void deleteAll();
}
