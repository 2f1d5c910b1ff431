package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.ClinicType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClinicTypeDaoImpl implements ClinicTypeDao {
  public final RoomDatabase __db;

  public final ClinicTypeInsertAdapter insertAdapter;

  public ClinicTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new ClinicTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<ClinicType> clinicTypes) {
    // The whole list is written in one transaction, so a failure on any row stores nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(clinicTypes);
      // Committed only once all rows are written; the finally block always ends the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
