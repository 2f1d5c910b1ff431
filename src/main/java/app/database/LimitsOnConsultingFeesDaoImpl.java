package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import api.models.LimitsOnConsultingFees;



import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes LimitsOnConsultingFees rows, with each list write done as a single transaction.
 */
public final class LimitsOnConsultingFeesDaoImpl implements LimitsOnConsultingFeesDao {
   public final RoomDatabase __db;

   public final LimitsOnConsultingFeesInserter __insertionAdapterOfLimitsOnConsultingFees;



   public LimitsOnConsultingFeesDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      __insertionAdapterOfLimitsOnConsultingFees = new LimitsOnConsultingFeesInserter(__db);

   }

   @Override
   public void insertAll(List<LimitsOnConsultingFees> LimitsOnConsultingFeess) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfLimitsOnConsultingFees.insert(LimitsOnConsultingFeess);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public List<LimitsOnConsultingFees> getAll() {
      // The query has no ORDER BY, so the order of the rows is whatever the table returns.
      final String sql = "SELECT * FROM limitsonconsultingfees";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = __db.query(_statement);
      try {
         // Columns are looked up by name rather than position, so a change in column order does
         // not break the mapping.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
         // The list is sized to the row count up front; an empty table gives an empty list, never
         // null.
         final List<LimitsOnConsultingFees> _result = new ArrayList<LimitsOnConsultingFees>(_cursor.getCount());
         while(_cursor.moveToNext()) {
           final LimitsOnConsultingFees _item;
           final int _tmpId;
           // id is read with getInt, so a NULL id would come back as 0.
           _tmpId = _cursor.getInt(_cursorIndexOfId);
           final String _tmpName;
           if (_cursor.isNull(_cursorIndexOfName)) {
             _tmpName = null;
           } else {
             _tmpName = _cursor.getString(_cursorIndexOfName);
           }
           final String _tmpValue;
           if (_cursor.isNull(_cursorIndexOfValue)) {
             _tmpValue = null;
           } else {
             _tmpValue = _cursor.getString(_cursorIndexOfValue);
           }
           _item = new LimitsOnConsultingFees(_tmpId,_tmpName,_tmpValue);
           _result.add(_item);
         }
         return _result;
      } finally {
         // The cursor is closed and the statement released even if mapping a row throws.
         _cursor.close();
         _statement.release();
      }
   }
}
