/*
 * Writes lists of Symptoms to Room in one transaction through an EntityInsertionAdapter. Its
 * anonymous subclass holds both the SQL and the per-row binding. The icon goes through a
 * SymptomConverters instance, isVisible and value are bound as integers, and name is bound as
 * text.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import api.models.Symptoms;


import converters.SymptomConverters;

import java.util.List;
import java.util.Objects;

public final class SymptomDaoImpl implements SymptomDao {
   public final RoomDatabase __db;

   public final EntityInsertionAdapter __insertionAdapterOfSymptoms;

   /**
    * One converter instance is created with the DAO and reused for every row that is bound.
    */
   public final SymptomConverters converters = new SymptomConverters();

   public SymptomDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      __insertionAdapterOfSymptoms = new EntityInsertionAdapter(__db) {
         @Override
         public final String createQuery() {
            return "INSERT OR REPLACE INTO `Symptoms` (`id`,`icon`,`isVisible`,`name`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public final void bind(SupportSQLiteStatement stmt, Object obj) {
            Symptoms value = (Symptoms) obj;
            // A null element in the list stops the insert here with a NullPointerException. The
            // transaction in insertAll is then never marked successful.
            Objects.requireNonNull(value);
            // id is always bound as 0, so nullif() lets SQLite assign it
            stmt.bindLong(1, 0);

            final String _tmp;
            // The converted icon value is bound without a null check, so fromIcon has to return a
            // non-null string.
            _tmp = converters.fromIcon(value.getIcon());
            stmt.bindString(2, _tmp);

            // isVisible and value map a null to SQL NULL, and any other value to an integer
            // through bindLong.
            if (value.isVisible() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindLong(3, value.isVisible());
            }

            if (value.getName() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getName());
            }

            if (value.getValue() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, value.getValue());
            }

         }
      };
   }

   @Override
   public void insertAll(List<Symptoms> symptomsList) {
      __db.assertNotSuspendingTransaction();
      // setTransactionSuccessful is reached only after every row is inserted. endTransaction
      // therefore commits the whole list, or rolls it all back when insert throws.
      __db.beginTransaction();
      try {
         __insertionAdapterOfSymptoms.insert(symptomsList);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }
}
