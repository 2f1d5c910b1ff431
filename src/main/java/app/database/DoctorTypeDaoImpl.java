/*
 * Reads and writes doctor types through Room. getAllNames copies the name column of every row into
 * a list, and insertAll hands a batch to DoctorTypeInsertAdapter inside one transaction. Both
 * methods work on the RoomDatabase passed to the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import api.models.DoctorType;

public final class DoctorTypeDaoImpl implements NamedEntityDao {
    public final RoomDatabase database;
    public final DoctorTypeInsertAdapter insertionAdapter;

    public DoctorTypeDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new DoctorTypeInsertAdapter(appDatabase);
    }

    @Override
    public final List<String> getAllNames() {
        // The query comes from Room's shared pool with no arguments and must be released only
        // after the cursor closes. The lowercase table name reaches `DoctorType` because SQLite
        // ignores case in table names.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM doctortype", 0);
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
    public final void insertAll(List<DoctorType> doctorTypes) {
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in as one transaction. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the entire batch.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doctorTypes);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
