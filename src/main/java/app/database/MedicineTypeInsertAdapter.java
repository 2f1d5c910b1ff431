package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import net.lorvabex.professionals.models.fields.MedicineType;

public final class MedicineTypeInsertAdapter extends EntityInsertionAdapter {
  public MedicineTypeInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means a row whose id already exists overwrites the stored row instead of
    // failing.
    return "INSERT OR REPLACE INTO `medicine_type` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    MedicineType entity = (MedicineType) item;
    // Each null field is bound as SQL NULL; the parameter indexes 1 to 3 follow the column order
    // in the statement above.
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
