package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;


import net.lorvabex.professionals.models.fields.MaritalStatus;

/**
 * Binds a MaritalStatus to id, name and value in that order; null fields become SQL NULL.
 */
public final class MaritalStatusInserter extends EntityInsertionAdapter {
   public MaritalStatusInserter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `marital_status` (`id`,`name`,`value`) VALUES (?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object obj) {
      MaritalStatus value = (MaritalStatus) obj;
      // The id may be null; binding it as NULL lets SQLite choose the key.
      if (value.getId() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindLong(1, value.getId());
      }
      if (value.getName() == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, value.getName());
      }
      if (value.getValue() == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, value.getValue());
      }

   }
}
