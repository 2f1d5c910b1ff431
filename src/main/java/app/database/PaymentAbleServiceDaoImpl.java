package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import api.models.PaymentAbleServices;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentAbleServiceDaoImpl implements PaymentAbleServiceDao {
  public final RoomDatabase __db;

  public final PaymentAbleServiceInsertAdapter insertAdapter;

  public PaymentAbleServiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new PaymentAbleServiceInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<PaymentAbleServices> paymentAbleServices) {
    // The whole list is written in one transaction, so a failure on any row stores nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(paymentAbleServices);
      // Committed only once every row is written; the finally block always ends the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
