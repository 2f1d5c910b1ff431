/*
 * Implements MaritalStatusDao with one MaritalStatusInserter created in the constructor on the
 * same q_2 handle. insertAll passes the whole list to it, and l() sits in a finally so it runs
 * even when the insert throws.
 */
package app.database;

import java.util.List;

import app.tasks.q_2;

import net.lorvabex.professionals.models.fields.MaritalStatus;

public final class MaritalStatusDaoImpl implements MaritalStatusDao {
   public final q_2 __db;

   public final MaritalStatusInserter __insertionAdapterOfMaritalStatus;



   public MaritalStatusDaoImpl(q_2 __db) {
      this.__db = __db;
      __insertionAdapterOfMaritalStatus = new MaritalStatusInserter(__db);

   }

   @Override
   public void insertAll(List<MaritalStatus> maritalStatus) {
      __db.b();
      __db.c();
      try {
         __insertionAdapterOfMaritalStatus.f(maritalStatus);
         __db.p();
      } finally {
         __db.l();
      }
   }


}
