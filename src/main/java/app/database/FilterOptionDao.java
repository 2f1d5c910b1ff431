/*
 * Declares the single batch write for filter-option rows.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.FilterOption;

public interface FilterOptionDao {
    void insert(final List<FilterOption> items);
}
