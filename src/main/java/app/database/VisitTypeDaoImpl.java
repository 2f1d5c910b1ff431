package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.VisitType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitTypeDaoImpl implements VisitTypeDao {
  public final RoomDatabase __db;

  public final VisitTypeInsertAdapter insertAdapter;

  public VisitTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new VisitTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<VisitType> visitTypes) {
    // The whole list is written in one transaction, so a failure on any row stores nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(visitTypes);
      // Reached only after every row is written; the finally block always ends the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
