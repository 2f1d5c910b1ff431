package app.database;

import androidx.room.RoomDatabase;

import java.util.List;


import net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup;

/**
 * Writes subscription plan target groups to the subscription_target_plan_group table.
 */
public final class SubscriptionPlanGroupDaoImpl implements SubscriptionPlanTargetedGroupDao {
   public final RoomDatabase __db;

   public final SubscriptionPlanGroupInserter __insertionAdapterOfSubscriptionPlanTargetedGroup;



   public SubscriptionPlanGroupDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      __insertionAdapterOfSubscriptionPlanTargetedGroup = new SubscriptionPlanGroupInserter(__db);

   }

   @Override
   public void insert(List<SubscriptionPlanTargetedGroup> targetedGroups) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // The whole list is written inside one transaction, so either every row is stored or none
         // is.
         __insertionAdapterOfSubscriptionPlanTargetedGroup.insert(targetedGroups);
         __db.setTransactionSuccessful();
      } finally {
         // Runs whether or not the writes succeed; without the earlier p() call the transaction is
         // not kept.
         __db.endTransaction();
      }
   }


}
