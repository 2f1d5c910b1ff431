package app.database;

import androidx.room.RoomDatabase;

import java.util.List;


import net.lorvabex.professionals.models.fields.MaritalStatus;

/**
 * Writes marital status entries to the marital_status table, one transaction per list.
 */
public final class MaritalStatusDaoImpl implements MaritalStatusDao {
   public final RoomDatabase __db;

   public final MaritalStatusInserter __insertionAdapterOfMaritalStatus;



   public MaritalStatusDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      __insertionAdapterOfMaritalStatus = new MaritalStatusInserter(__db);

   }

   @Override
   public void insertAll(List<MaritalStatus> maritalStatus) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // If any row fails, the transaction is not marked successful and no rows from this list
         // are kept.
         __insertionAdapterOfMaritalStatus.insert(maritalStatus);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }


}
