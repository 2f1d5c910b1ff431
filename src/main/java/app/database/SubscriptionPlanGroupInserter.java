/*
 * Supplies the INSERT OR REPLACE statement for subscription_target_plan_group and binds one
 * SubscriptionPlanTargetedGroup into its id, name and value placeholders.
 */
package app.database;

import app.tasks.e_2;
import app.tasks.q_2;

import net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup;

public final class SubscriptionPlanGroupInserter extends e_2 {
   public SubscriptionPlanGroupInserter(q_2 __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // No nullif wraps the id, so an id of 0 is written as 0. OR REPLACE overwrites a stored row
      // that clashes on a unique key.
      return "INSERT OR REPLACE INTO `subscription_target_plan_group` (`id`,`name`,`value`) VALUES (?,?,?)";
   }

   @Override
   public final void e(q1.e_2 stmt, Object obj) {
      SubscriptionPlanTargetedGroup value = (SubscriptionPlanTargetedGroup) obj;
      if (value.getId() == null) {
         stmt.n0(1);
      } else {
         stmt.I(1, value.getId());
      }
      if (value.getName() == null) {
         stmt.n0(2);
      } else {
         stmt.p(2, value.getName());
      }
      if (value.getValue() == null) {
         stmt.n0(3);
      } else {
         stmt.p(3, value.getValue());
      }

   }
}
