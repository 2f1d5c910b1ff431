/*
 * Declares bulk insertion of a list of visit types.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.VisitType;

public interface VisitTypeDao {

    void insertAll(List<VisitType> visitTypes);
}
