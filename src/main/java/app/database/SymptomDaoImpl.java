package app.database;

import api.models.Symptoms;

import app.tasks.e_2;
import app.tasks.q_2;

import y.SymptomConverters;

import java.util.List;
import java.util.Objects;

/**
 * Writes Symptoms rows; the icon list is converted to a single string before it is stored.
 */
public final class SymptomDaoImpl implements SymptomDao {
   public final q_2 __db;

   public final e_2 __insertionAdapterOfSymptoms;

   public final SymptomConverters converters = new SymptomConverters();

   public SymptomDaoImpl(q_2 __db) {
      this.__db = __db;
      __insertionAdapterOfSymptoms = new e_2(__db) {
         @Override
         public final String c() {
            return "INSERT OR REPLACE INTO `Symptoms` (`id`,`icon`,`isVisible`,`name`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public final void e(q1.e_2 stmt, Object obj) {
            Symptoms value = (Symptoms) obj;
            // A null list entry fails here before anything is bound.
            Objects.requireNonNull(value);
            // id is always bound as 0, so nullif() lets SQLite assign it
            stmt.I(1, 0);

            final String _tmp;
            // The converted icon value is bound without a null check, so fromList has to return a
            // non-null string.
            _tmp = converters.fromList(value.getIcon());
            stmt.p(2, _tmp);

            if (value.getIsVisible() == null) {
               stmt.n0(3);
            } else {
               stmt.I(3, value.getIsVisible());
            }

            if (value.getName() == null) {
               stmt.n0(4);
            } else {
               stmt.p(4, value.getName());
            }

            if (value.getValue() == null) {
               stmt.n0(5);
            } else {
               stmt.I(5, value.getValue());
            }

         }
      };
   }

   @Override
   public void insertAll(List<Symptoms> symptomsList) {
      __db.b();
      __db.c();
      try {
         // Every insert runs inside one transaction; a failure part way through leaves the table
         // as it was.
         __insertionAdapterOfSymptoms.f(symptomsList);
         __db.p();
      } finally {
         __db.l();
      }
   }
}
