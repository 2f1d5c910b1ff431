/*
 * Declares a lookup by name, a listing of names and a batch insert for specialities.
 */
package app.database;

import java.util.List;

import api.models.Specialities;

public interface SpecialityDao {
    Specialities findByName(String name);

    List<String> getNames();

    void insert(final List<Specialities> specialities);
}
