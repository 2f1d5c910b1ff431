/*
 * Implements SubscriptionPlanTargetedGroupDao by passing the list from insert to a
 * SubscriptionPlanGroupInserter that shares the constructor's q_2 handle.
 */
package app.database;

import java.util.List;

import app.tasks.q_2;

import net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup;

public final class SubscriptionPlanGroupDaoImpl implements SubscriptionPlanTargetedGroupDao {
   public final q_2 __db;

   public final SubscriptionPlanGroupInserter __insertionAdapterOfSubscriptionPlanTargetedGroup;



   public SubscriptionPlanGroupDaoImpl(q_2 __db) {
      this.__db = __db;
      __insertionAdapterOfSubscriptionPlanTargetedGroup = new SubscriptionPlanGroupInserter(__db);

   }

   @Override
   public void insert(List<SubscriptionPlanTargetedGroup> targetedGroups) {
      // p() is reached only after f returns normally. l() in the finally runs even when f throws.
      __db.b();
      __db.c();
      try {
         __insertionAdapterOfSubscriptionPlanTargetedGroup.f(targetedGroups);
         __db.p();
      } finally {
         __db.l();
      }
   }


}
