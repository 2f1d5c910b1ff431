/*
 * Writes a list of visit types through a VisitTypeInsertAdapter on the same __db, calling b() and
 * c() first, then f() and p().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.VisitType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitTypeDaoImpl implements VisitTypeDao {
  public final m1.q_2 __db;

  public final VisitTypeInsertAdapter insertAdapter;

  public VisitTypeDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new VisitTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<VisitType> visitTypes) {
    __db.b();
    __db.c();
    try {
      // l() in the finally runs whether or not f() throws.
      insertAdapter.f(visitTypes);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
