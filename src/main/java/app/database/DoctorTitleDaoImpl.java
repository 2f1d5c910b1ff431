/*
 * Stores and lists DoctorTitle rows through Room. insert writes a whole list in one transaction,
 * binding each item to one reusable INSERT OR REPLACE statement. getNames reads the name column of
 * every row in a single query. Both calls block the calling thread.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.fields.DoctorTitle;

/**
 * Room DAO for the doctor_title table: bulk upsert and a list of names.
 */
public final class DoctorTitleDaoImpl implements DoctorTitleDao {
    public final RoomDatabase database;
    /**
     * Created once and shared by every insert call.
     */
    public final EntityInsertionAdapter<DoctorTitle> insertionAdapter;

    public DoctorTitleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DoctorTitle>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `doctor_title` (`id`,`name`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DoctorTitle value) {
                // Each null field is written as NULL, in the same order as the columns.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().intValue());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
            }
        };
    }

    @Override
    public void insert(final List<DoctorTitle> items) {
        // Room throws here if the call comes from a context tied to a suspending transaction that
        // this thread does not hold.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A failing row skips setTransactionSuccessful, so endTransaction undoes the whole
            // batch, including rows written before the failure. An empty list commits with no
            // writes.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<String> getNames() {
        // There is no ORDER BY or DISTINCT, so names follow SQLite's row order and repeat if
        // stored twice. An empty table yields an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM doctor_title", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // One entry per row; a NULL name becomes a null entry.
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when reading a
            // row throws.
            query.close();
            acquire.release();
        }
    }
}
