/*
 * Writes a list of PaymentAbleServices through a PaymentAbleServiceInsertAdapter built on the
 * shared __db, calling b() and c() before the adapter's f().
 */
package app.database;

import java.util.List;

import api.models.PaymentAbleServices;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentAbleServiceDaoImpl implements PaymentAbleServiceDao {
  public final m1.q_2 __db;

  public final PaymentAbleServiceInsertAdapter insertAdapter;

  public PaymentAbleServiceDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new PaymentAbleServiceInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<PaymentAbleServices> paymentAbleServices) {
    __db.b();
    __db.c();
    try {
      // An exception from f() skips p(); l() in the finally still runs.
      insertAdapter.f(paymentAbleServices);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
