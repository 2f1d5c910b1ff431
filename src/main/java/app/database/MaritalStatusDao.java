/*
 * Declares a single bulk insert for MaritalStatus values.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.MaritalStatus;

public interface MaritalStatusDao {

    void insertAll(List<MaritalStatus> maritalStatus);
}
