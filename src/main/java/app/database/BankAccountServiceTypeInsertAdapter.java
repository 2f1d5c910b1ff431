package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import net.lorvabex.professionals.models.fields.BankAccountServiceType;

public final class BankAccountServiceTypeInsertAdapter extends EntityInsertionAdapter {
  public BankAccountServiceTypeInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means a row with an existing id replaces the stored one instead of raising
    // a conflict.
    return "INSERT OR REPLACE INTO `bank_account_service_type` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    BankAccountServiceType entity = (BankAccountServiceType) item;
    // Null fields are bound as SQL NULL; the indexes 1 to 3 must keep matching the column list.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getValue() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getValue());
    }
  }
}
