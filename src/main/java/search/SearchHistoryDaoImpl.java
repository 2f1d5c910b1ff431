/*
 * Implements the localisation DAO over one RoomDatabase with three pieces: an insertion adapter
 * that binds each ModelLocalisation to an INSERT OR REPLACE, a shared DELETE statement, and a
 * cursor read for lookups by key. Each method refuses to run inside a suspending transaction.
 * Insert and deleteAll wrap their writes in a transaction. findByKey closes its cursor and
 * releases its pooled query whether or not reading succeeds.
 */
package search;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.ModelLocalisation;

/**
 * Room DAO for the localisation table: bulk upsert, lookup by key and clearing the table.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ModelLocalisation> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ModelLocalisation>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key; any other id
                // replaces the row with that id.
                return "INSERT OR REPLACE INTO `localisation` (`id`,`group`,`key`,`locale`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ModelLocalisation value) {
                // Each null field is written as NULL, in the same order as the columns.
                stmt.bindLong(1, value.getId());
                if (value.getGroup() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroup());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getLocale() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocale());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getValue());
                }
            }
        };
        // Shared statement: acquire hands out a reusable compiled DELETE, which must be given back
        // with release after use.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM localisation";
            }
        };
    }

    @Override
    public void insert(final List<ModelLocalisation> items) {
        // Room throws here if the calling thread is in a suspending transaction, a guard repeated
        // in each method.
        this.database.assertNotSuspendingTransaction();
        // The batch is written in one transaction, so a failure keeps none of it.
        this.database.beginTransaction();
        try {
            // The statement runs once per item in list order, so with duplicate non-zero ids the
            // later item replaces the earlier one.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first row whose key matches, or null when none does.
     */
    @Override
    public ModelLocalisation findByKey(String key) {
        // IS lets a null key match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM localisation WHERE `key` IS ?", 1);
        if (key == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Column indexes are looked up by name before any row is read, and a missing column
            // throws instead of reading a wrong index.
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexGroup = CursorUtil.getColumnIndexOrThrow(query, "group");
            final int indexKey = CursorUtil.getColumnIndexOrThrow(query, "key");
            final int indexLocale = CursorUtil.getColumnIndexOrThrow(query, "locale");
            final int indexValue = CursorUtil.getColumnIndexOrThrow(query, "value");
            ModelLocalisation item = null;
            // Only the first row is read; rows sharing the key after it are ignored, and an empty
            // result leaves item null.
            if (query.moveToFirst()) {
                item = new ModelLocalisation();
                item.setId(query.getInt(indexId));
                item.setGroup(query.isNull(indexGroup) ? null : query.getString(indexGroup));
                item.setKey(query.isNull(indexKey) ? null : query.getString(indexKey));
                item.setLocale(query.isNull(indexLocale) ? null : query.getString(indexLocale));
                item.setValue(query.isNull(indexValue) ? null : query.getString(indexValue));
            }
            return item;
        } finally {
            // The cursor is closed and the query released back to Room's pool even when a column
            // lookup throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row in one statement; the count it returns is not used.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back to the shared holder only after the transaction ends, so the
            // next deleteAll can reuse it.
            this.deleteAllStatement.release(stmt);
        }
    }
}
