package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import net.lorvabex.professionals.models.fields.VisitReason;

public final class VisitReasonInsertAdapter extends EntityInsertionAdapter {
  public VisitReasonInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means an existing id overwrites the stored row.
    return "INSERT OR REPLACE INTO `visit_reason` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    VisitReason entity = (VisitReason) item;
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
    // Unlike the similar tables, value is bound through the same binder as the id, not as a
    // string.
    if (entity.getValue() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getValue());
    }
  }
}
