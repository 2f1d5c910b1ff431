package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.PatientTitle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientTitleDaoImpl implements PatientTitleDao {
  public final RoomDatabase __db;

  public final PatientTitleInsertAdapter insertAdapter;

  public PatientTitleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new PatientTitleInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<PatientTitle> patientTitles) {
    // The whole list is written in one transaction, so a partial failure stores none of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(patientTitles);
      // Committed only once every row is written; the finally block always ends the transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
