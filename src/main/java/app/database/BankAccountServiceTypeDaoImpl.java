package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.BankAccountServiceType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankAccountServiceTypeDaoImpl implements BankAccountServiceTypeDao {
  public final RoomDatabase __db;

  public final BankAccountServiceTypeInsertAdapter insertAdapter;

  public BankAccountServiceTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new BankAccountServiceTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<BankAccountServiceType> bankAccountServiceTypes) {
    // The whole list is written in one transaction, so a failure on any row rolls back all of
    // them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(bankAccountServiceTypes);
      // Marked successful only after all rows are written; the finally block closes the
      // transaction either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
