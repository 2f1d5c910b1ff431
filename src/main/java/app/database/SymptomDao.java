/*
 * Declares a bulk insert for Symptoms entities.
 */
package app.database;

import api.models.Symptoms;

import java.util.List;

public interface SymptomDao {

    void insertAll(List<Symptoms> median);
}
