/*
 * Writes a list of OrderBy entries through an OrderByInsertAdapter on the shared __db: b() and
 * c(), then f() and p(), with l() in a finally.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.OrderBy;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderByDaoImpl implements OrderByDao {
  public final m1.q_2 __db;

  public final OrderByInsertAdapter insertAdapter;

  public OrderByDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new OrderByInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<OrderBy> orderBys) {
    __db.b();
    __db.c();
    try {
      insertAdapter.f(orderBys);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
