package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import api.models.LimitsOnConsultingFees;


public final class LimitsOnConsultingFeesInserter extends EntityInsertionAdapter {
   public LimitsOnConsultingFeesInserter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id
      // replaces the row that has that id.
      return "INSERT OR REPLACE INTO `LimitsOnConsultingFees` (`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object obj) {
      LimitsOnConsultingFees value = (LimitsOnConsultingFees) obj;
      // id is bound without a null check, so it is always sent as a number, and 0 means a new row.
      stmt.bindLong(1, value.id);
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
