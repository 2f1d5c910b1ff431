/*
 * Persists services with Room. insertAll hands the list to ServiceInsertAdapter inside one
 * transaction. findByName reads a single service back, turning the stored isEnabled integer into a
 * Boolean. The database and the adapter are private and are set once in the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.List;

import net.lorvabex.professionals.models.fields.Service;

public final class ServiceDaoImpl implements ServiceDao {
    private final RoomDatabase __db;
    private final ServiceInsertAdapter insertionAdapter;

    public ServiceDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.insertionAdapter = new ServiceInsertAdapter(appDatabase);
    }

    @Override // app.database.ServiceDao
    public void insertAll(List<Service> services) {
        this.__db.assertNotSuspendingTransaction();
        final RoomDatabase database = this.__db;
        // If any insert fails, setTransactionSuccessful is never reached, so endTransaction
        // discards every row of this call.
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(services);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.database.ServiceDao
    public Service findByName(String name) {
        // IS matches equal names and also matches NULL to NULL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM service WHERE name IS ?", 1);
        acquire.bindString(1, name);
        this.__db.assertNotSuspendingTransaction();
        Service service = null;
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            // The result stays null when no row matches; otherwise only the first row is mapped.
            if (query.moveToFirst()) {
                service = new Service();
                service.setId(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)));
                Integer intValue = query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2));
                // Any non-zero integer reads as true: 1 or 2 give true, 0 gives false, and a NULL
                // column gives a null Boolean. This mirrors the 1, 0 or NULL that
                // ServiceInsertAdapter writes.
                service.setEnabled(intValue == null ? null : Boolean.valueOf(intValue.intValue() != 0));
                service.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
            }
            return service;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
