/*
 * Stores sub-districts through Room and reads them back by district or by name. getByDistrictId
 * and getNamesByDistrictId bind the district id the same way and differ only in returning full
 * SubDistrict objects or just names. findByName maps the first matching row, and insert writes a
 * batch through SubDistrictInsertAdapter in one transaction. Every read closes its cursor and
 * releases its pooled query in a finally block.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.fields.SubDistrict;

@SuppressWarnings("unchecked")
public final class SubDistrictDaoImpl implements SubDistrictDao {
    public final RoomDatabase database;
    public final SubDistrictInsertAdapter insertionAdapter;

    public SubDistrictDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new SubDistrictInsertAdapter(appDatabase);
    }

    @Override
    public final List<SubDistrict> getByDistrictId(Integer districtId) {
        // With IS, a null districtId binds NULL and matches rows whose districtId is NULL, which =
        // would never match. Passing 3 returns the rows whose districtId is 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sub_district WHERE districtId IS ?", 1);
        if (districtId == null) {
            acquire.bindNull(1);
        }
        else {
            // The Integer is unboxed and widened to long for bindLong.
            acquire.bindLong(1, districtId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Columns are found by name; a missing one throws IllegalArgumentException before any
            // row is read.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "districtId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "value");
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final SubDistrict e = new SubDistrict();
                // Each NULL column becomes a null field rather than the cursor's raw value. value
                // is read as an int, while name is read as a string.
                e.setId(query.isNull(columnIndexOrThrow) ? null : query.getInt(columnIndexOrThrow));
                e.setDistrictId(query.isNull(columnIndexOrThrow2) ? null : query.getInt(columnIndexOrThrow2));
                e.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                e.setValue(query.isNull(columnIndexOrThrow4) ? null : query.getInt(columnIndexOrThrow4));
                list.add(e);
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final List<String> getNamesByDistrictId(Integer districtId) {
        // This uses the same binding rule as getByDistrictId, so null matches rows with a NULL
        // districtId.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM sub_district WHERE districtId IS ?", 1);
        if (districtId == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindLong(1, districtId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                // Only column 0 is selected. NULL names are kept as nulls, so the list size equals
                // the number of matching rows.
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final SubDistrict findByName(String type) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sub_district WHERE name IS ?", 1);
        // IS also lets a NULL name match rows whose name is NULL.
        acquire.bindString(1, type);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "districtId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "value");
            SubDistrict subDistrict;
            // Only the first matching row is mapped. With no ORDER BY, which of several same-named
            // rows that is is not fixed, and no match returns null.
            if (query.moveToFirst()) {
                subDistrict = new SubDistrict();
                subDistrict.setId(query.isNull(columnIndexOrThrow) ? null : query.getInt(columnIndexOrThrow));
                subDistrict.setDistrictId(query.isNull(columnIndexOrThrow2) ? null : query.getInt(columnIndexOrThrow2));
                subDistrict.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                subDistrict.setValue(query.isNull(columnIndexOrThrow4) ? null : query.getInt(columnIndexOrThrow4));
            }
            else {
                subDistrict = null;
            }
            return subDistrict;
        }
        finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void insert(final List<SubDistrict> items) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the list. An exception from any row skips
        // setTransactionSuccessful, so endTransaction rolls all of it back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
