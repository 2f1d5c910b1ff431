/*
 * Supplies the INSERT OR REPLACE statement for marital_status and binds one MaritalStatus into its
 * three placeholders. Each of id, name and value is checked for null before binding.
 */
package app.database;

import app.tasks.e_2;
import app.tasks.q_2;

import net.lorvabex.professionals.models.fields.MaritalStatus;

public final class MaritalStatusInserter extends e_2 {
   public MaritalStatusInserter(q_2 __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // The id placeholder has no nullif here, so an id of 0 is written as 0. A null getId() takes
      // n0 at position 1 instead.
      return "INSERT OR REPLACE INTO `marital_status` (`id`,`name`,`value`) VALUES (?,?,?)";
   }

   @Override
   public final void e(q1.e_2 stmt, Object obj) {
      MaritalStatus value = (MaritalStatus) obj;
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
