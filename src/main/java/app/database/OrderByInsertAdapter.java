package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import net.lorvabex.professionals.models.fields.OrderBy;

public final class OrderByInsertAdapter extends EntityInsertionAdapter {
  public OrderByInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means rows whose id already exists overwrite the stored rows.
    return "INSERT OR REPLACE INTO `order_by` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    OrderBy entity = (OrderBy) item;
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
