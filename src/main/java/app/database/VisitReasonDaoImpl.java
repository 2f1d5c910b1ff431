/*
 * Writes a list of visit reasons through a VisitReasonInsertAdapter sharing __db, calling b() and
 * c() before the adapter's f().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.VisitReason;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitReasonDaoImpl implements VisitReasonDao {
  public final m1.q_2 __db;

  public final VisitReasonInsertAdapter insertAdapter;

  public VisitReasonDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new VisitReasonInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<VisitReason> visitReasons) {
    __db.b();
    __db.c();
    try {
      // If f() throws, p() is skipped and l() still runs.
      insertAdapter.f(visitReasons);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
