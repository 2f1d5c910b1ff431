/*
 * Stores and lists genders through Room. insert passes a batch to GenderInsertAdapter inside one
 * transaction, and getNames reads the name column of every row. Both use the RoomDatabase given at
 * construction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.fields.Gender;

@SuppressWarnings("unchecked")
public final class GenderDaoImpl implements GenderDao {
    public final RoomDatabase database;
    public final GenderInsertAdapter insertionAdapter;

    public GenderDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new GenderInsertAdapter(appDatabase);
    }

    @Override
    public final void insert(final List<Gender> items) {
        this.database.assertNotSuspendingTransaction();
        // The sequence is begin, mark successful, end. A throw from any row skips the success
        // mark, so endTransaction undoes the partial batch.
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
    public final List<String> getNames() {
        // The query is taken from Room's shared pool with no arguments. The finally block returns
        // it to the pool only after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM gender", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                // NULL names stay as null entries, so n rows give n entries and an empty table
                // gives an empty list.
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
}
