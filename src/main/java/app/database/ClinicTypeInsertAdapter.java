package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import net.lorvabex.professionals.models.fields.ClinicType;

public final class ClinicTypeInsertAdapter extends EntityInsertionAdapter {
  public ClinicTypeInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means a row with an existing id overwrites the stored row.
    return "INSERT OR REPLACE INTO `clinic_type` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    ClinicType entity = (ClinicType) item;
    // Null fields are bound as SQL NULL; the indexes 1 to 3 follow the column order.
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
