package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import api.models.PaymentAbleServices;

public final class PaymentAbleServiceInsertAdapter extends EntityInsertionAdapter {
  public PaymentAbleServiceInsertAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) lets the database assign the id when 0 is bound, so each insert adds a new row
    // instead of replacing one.
    return "INSERT OR REPLACE INTO `PaymentAbleServices` (`id`,`maxWalletUsablePercentage`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object item) {
    PaymentAbleServices entity = (PaymentAbleServices) item;
    // The id is always bound as 0; nullif(?, 0) turns it into NULL so the database assigns one.
    statement.bindLong(1, 0);
    // Null fields are bound as SQL NULL; the indexes must match the column order.
    if (entity.getMaxWalletUsablePercentage() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getMaxWalletUsablePercentage());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
  }
}
