package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.VisitReason;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitReasonDaoImpl implements VisitReasonDao {
  public final RoomDatabase __db;

  public final VisitReasonInsertAdapter insertAdapter;

  public VisitReasonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new VisitReasonInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<VisitReason> visitReasons) {
    // The whole list is written in one transaction, so a partial failure leaves nothing stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(visitReasons);
      // Committed only when every row was written; the finally block always ends the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
