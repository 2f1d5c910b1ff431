/*
 * Keeps speciality proof types in the specialty_proof_type table through Room. insert writes a
 * batch through SpecialityProofTypeInsertAdapter inside one transaction, and getAll maps every row
 * back to a SpecialityProofType. Both use the RoomDatabase supplied to the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.fields.SpecialityProofType;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked"})
public final class SpecialityProofTypeDaoImpl implements SpecialityProofTypeDao {
    public final RoomDatabase database;
    public final SpecialityProofTypeInsertAdapter insertionAdapter;

    public SpecialityProofTypeDaoImpl(final RoomDatabase indexDatabase) {
        this.database = indexDatabase;
        this.insertionAdapter = new SpecialityProofTypeInsertAdapter(indexDatabase);
    }

    @Override
    public final void insert(final List<SpecialityProofType> items) {
        this.database.assertNotSuspendingTransaction();
        // The sequence is begin, mark successful, end. An exception from any item skips the
        // success mark, so endTransaction rolls back the whole list.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<SpecialityProofType> getAll() {
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        // There is no WHERE clause, so every row is read; an empty table gives an empty list, not
        // null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM specialty_proof_type", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Column positions are looked up by name because SELECT * fixes no order in this code.
            // A missing column throws IllegalArgumentException.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
            final ArrayList<SpecialityProofType> list = new ArrayList<SpecialityProofType>(query.getCount());
            while (query.moveToNext()) {
                // A new object is made for each row. NULL columns become null fields, so a row
                // with a NULL name still produces an entry.
                final SpecialityProofType e = new SpecialityProofType();
                e.setId(query.isNull(columnIndexOrThrow) ? null : query.getInt(columnIndexOrThrow));
                e.setName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                e.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                list.add(e);
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
}
