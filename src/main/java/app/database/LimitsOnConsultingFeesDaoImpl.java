/*
 * Implements the limits DAO over one q_2 handle. insertAll hands the whole list to a
 * LimitsOnConsultingFeesInserter that is built once in the constructor. getAll runs a fixed SELECT
 * through __db.o and turns each cursor row into a LimitsOnConsultingFees. Both paths use the same
 * three columns: id, name and value.
 */
package app.database;

import android.database.Cursor;

import api.models.LimitsOnConsultingFees;

import app.tasks.q_2;
import app.tasks.s_2;

import o1.c_2;

import java.util.ArrayList;
import java.util.List;

public final class LimitsOnConsultingFeesDaoImpl implements LimitsOnConsultingFeesDao {
   public final q_2 __db;

   public final LimitsOnConsultingFeesInserter __insertionAdapterOfLimitsOnConsultingFees;



   public LimitsOnConsultingFeesDaoImpl(q_2 __db) {
      this.__db = __db;
      __insertionAdapterOfLimitsOnConsultingFees = new LimitsOnConsultingFeesInserter(__db);

   }

   @Override
   public void insertAll(List<LimitsOnConsultingFees> LimitsOnConsultingFeess) {
      __db.b();
      __db.c();
      try {
         // If f throws, p() is skipped, but l() in the finally still runs before the exception
         // leaves the method.
         __insertionAdapterOfLimitsOnConsultingFees.f(LimitsOnConsultingFeess);
         __db.p();
      } finally {
         __db.l();
      }
   }

   @Override
   public List<LimitsOnConsultingFees> getAll() {
      // SQLite matches table names without regard to ASCII case, so this lowercase name reads the
      // table the inserter writes as LimitsOnConsultingFees.
      final String sql = "SELECT * FROM limitsonconsultingfees";
      final s_2 _statement = s_2.c(sql, 0);
      __db.b();
      final Cursor _cursor = __db.o(_statement);
      try {
         // c_2.a is called once per column name before the loop, and the three int results are
         // reused for every row.
         final int _cursorIndexOfId = c_2.a(_cursor, "id");
         final int _cursorIndexOfName = c_2.a(_cursor, "name");
         final int _cursorIndexOfValue = c_2.a(_cursor, "value");
         // The list is sized to the cursor's row count. An empty table skips the loop and returns
         // an empty list.
         final List<LimitsOnConsultingFees> _result = new ArrayList<LimitsOnConsultingFees>(_cursor.getCount());
         while(_cursor.moveToNext()) {
           final LimitsOnConsultingFees _item;
           final int _tmpId;
           // id is read with getInt and no null check. name and value, by contrast, turn SQL NULL
           // into a Java null.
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
         // Runs whether the loop finishes or throws, so the cursor is closed and release() is
         // called before either the list or the exception leaves.
         _cursor.close();
         _statement.release();
      }
   }
}
