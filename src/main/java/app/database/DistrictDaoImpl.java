/*
 * Stores and reads District rows, each an id, a name and a value, in the district table through
 * Room. The constructor builds one insertion adapter whose bind step fills the three placeholders
 * from the getters, and insert runs it over a list inside one transaction. findByName, getAll and
 * getNames each acquire a pooled query, copy the cursor into objects or strings, then close the
 * cursor and release the query in finally. findByName reads at most one row, getAll reads every
 * row, and getNames reads only the name column.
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

import net.lorvabex.professionals.models.fields.District;

/**
 * Room DAO for the district table: bulk upsert, all rows, a list of names and lookup by name.
 */
public final class DistrictDaoImpl implements DistrictDao {
    /**
     * All reads and the insert transaction run on this database.
     */
    public final RoomDatabase database;
    /**
     * Created once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<District> insertionAdapter;

    public DistrictDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<District>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `district` (`id`,`name`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, District value) {
                // Each null field is written as NULL, in the same order as the columns.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The id is bound as its int value, which bindLong widens to a long.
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
                    // value is an integer column and is bound the same way as id.
                    stmt.bindLong(3, value.getValue().intValue());
                }
            }
        };
    }

    @Override
    public void insert(final List<District> items) {
        // Room check that throws if this blocking call is made inside a suspending transaction on
        // the current thread.
        this.database.assertNotSuspendingTransaction();
        // The batch is written in one transaction, so a failure keeps none of it.
        this.database.beginTransaction();
        try {
            // Rows are written in list order. An item whose id matches an earlier one in the same
            // list replaces it. An empty list writes nothing.
            this.insertionAdapter.insert(items);
            // Marked only after every row is written; if insert throws, endTransaction rolls the
            // batch back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first row whose name matches, or null when none does.
     */
    @Override
    public District findByName(String name) {
        // IS lets a null name match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE `name` IS ?", 1);
        // A null name is bound as SQL NULL, so with IS it matches a row whose name is NULL.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Indexes are resolved by column name, so the order of columns in the table does not
            // matter; a missing column throws.
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexValue = CursorUtil.getColumnIndexOrThrow(query, "value");
            District item = null;
            // Only the first matching row is read; with duplicate names and no ORDER BY, which one
            // that is is not fixed.
            if (query.moveToFirst()) {
                item = new District();
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setValue(query.isNull(indexValue) ? null : Integer.valueOf(query.getInt(indexValue)));
            }
            // Remains null when no row matched.
            return item;
        } finally {
            // The cursor is closed and the query released back to Room's pool even if reading
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<District> getAll() {
        // The query has no WHERE clause and no ORDER BY, so rows come back in whatever order
        // SQLite returns them.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexValue = CursorUtil.getColumnIndexOrThrow(query, "value");
            // Sized from getCount; an empty table gives an empty list, never null.
            final ArrayList<District> list = new ArrayList<District>(query.getCount());
            while (query.moveToNext()) {
                final District item = new District();
                // isNull is checked before each getter so that NULL columns become null fields
                // rather than default numbers.
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setValue(query.isNull(indexValue) ? null : Integer.valueOf(query.getInt(indexValue)));
                list.add(item);
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<String> getNames() {
        // Only name is selected, so the cursor has a single column at index 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM district", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // One entry per row; a NULL name becomes a null entry.
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                // A NULL name adds a null entry, so the list length always equals the row count.
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        } finally {
            // The cursor is closed and the query released even when the loop throws.
            query.close();
            acquire.release();
        }
    }
}
