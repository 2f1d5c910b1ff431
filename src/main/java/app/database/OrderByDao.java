/*
 * Declares bulk insertion of a list of OrderBy entries.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.OrderBy;

public interface OrderByDao {

    void insertAll(List<OrderBy> orderBys);
}
