/*
 * Backs lead-source storage with Room. getNames lists the name column, findByName maps the first
 * matching row to a LeadSource, and insert writes a batch through LeadSourceInsertAdapter in one
 * transaction. Each read takes a pooled RoomSQLiteQuery and runs it, then closes the cursor and
 * releases the query in a finally block, so both are returned even when reading fails.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.fields.LeadSource;

@SuppressWarnings("unchecked")
public final class LeadSourceDaoImpl implements LeadSourceDao {
    public final RoomDatabase database;
    public final LeadSourceInsertAdapter insertionAdapter;

    public LeadSourceDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new LeadSourceInsertAdapter(appDatabase);
    }

    @Override
    public final List<String> getNames() {
        // There are no arguments to bind. NULL names are kept as nulls, so the list size matches
        // the row count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM lead_source", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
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
    public final void insert(final List<LeadSource> items) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. An exception from any row skips
        // setTransactionSuccessful, and endTransaction rolls everything back.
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
    public final LeadSource findByName(String type) {
        int columnIndexOrThrow;
        // IS compares like = but also treats NULL as equal to NULL.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM lead_source WHERE name IS ?", 1);
        acquire.bindString(1, type);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Columns are located by name because SELECT * fixes no positions in this code. A
            // missing column throws IllegalArgumentException before any row is read.
            columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
            LeadSource leadSource;
            // Only the first row is read. With no ORDER BY, which of several same-named rows comes
            // first is not fixed, and no match returns null.
            if (query.moveToFirst()) {
                leadSource = new LeadSource();
                leadSource.setId(query.isNull(columnIndexOrThrow) ? null : query.getInt(columnIndexOrThrow));
                leadSource.setName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                leadSource.setValue(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
            }
            else {
                leadSource = null;
            }
            return leadSource;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
}
