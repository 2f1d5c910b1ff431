/*
 * Supplies the INSERT OR REPLACE statement for the LimitsOnConsultingFees table and fills its
 * three placeholders from one LimitsOnConsultingFees object. id goes straight to position 1, while
 * name and value are null-checked first.
 */
package app.database;

import api.models.LimitsOnConsultingFees;

import app.tasks.e_2;
import app.tasks.q_2;

public final class LimitsOnConsultingFeesInserter extends e_2 {
   public LimitsOnConsultingFeesInserter(q_2 __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // nullif(?, 0) stores NULL in place of an id of 0. OR REPLACE makes a row that clashes on a
      // unique key replace the stored one instead of failing.
      return "INSERT OR REPLACE INTO `LimitsOnConsultingFees` (`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final void e(q1.e_2 stmt, Object obj) {
      LimitsOnConsultingFees value = (LimitsOnConsultingFees) obj;
      stmt.I(1, value.id);
      // A null name or value takes n0 at its position, and a non-null one goes to p. Positions 1
      // to 3 follow the column order in c().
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
