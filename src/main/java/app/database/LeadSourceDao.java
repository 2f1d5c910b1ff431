/*
 * Declares a lookup by name, a listing of all names and a batch insert for lead sources.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.LeadSource;

public interface LeadSourceDao {
    LeadSource findByName(String name);

    List<String> getNames();

    void insert(final List<LeadSource> items);
}
