package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;


import net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup;

/**
 * Binds a SubscriptionPlanTargetedGroup to the three placeholders, in column order id, name,
 * value.
 */
public final class SubscriptionPlanGroupInserter extends EntityInsertionAdapter {
   public SubscriptionPlanGroupInserter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `subscription_target_plan_group` (`id`,`name`,`value`) VALUES (?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object obj) {
      SubscriptionPlanTargetedGroup value = (SubscriptionPlanTargetedGroup) obj;
      // A null field is bound as SQL NULL, since a null cannot be passed to the typed bind calls.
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
