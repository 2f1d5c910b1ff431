package app.database;

import java.util.List;

import api.models.DoctorType;

/**
 * Access to stored doctor types: their names, and bulk writes.
 */
public interface NamedEntityDao {
    List<String> getAllNames();

    void insertAll(List<DoctorType> doctorTypes);
}
