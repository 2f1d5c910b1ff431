/*
 * Maps Country objects to and from rows of the country table through Room. Writes go through
 * insertionAdapter, which the constructor builds once with the INSERT OR REPLACE statement and a
 * bind step that fills its six placeholders. Each read acquires a pooled RoomSQLiteQuery, runs it
 * on the shared database and copies the cursor rows into new Country objects or strings. The
 * cursor is then closed and the query released in a finally block. Every method first asserts that
 * it is not running inside a suspending transaction.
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

import net.lorvabex.professionals.models.fields.Country;

/**
 * Room DAO for the country table: bulk upsert, all rows, a list of names and lookup by name.
 */
public final class CountryDaoImpl implements CountryDao {
    /**
     * Shared handle for every query and transaction in this class.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertAll call, so the SQL and the binding
     * order live in one place.
     */
    public final EntityInsertionAdapter<Country> insertionAdapter;

    public CountryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Country>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `country` (`countryCode`,`id`,`name`,`shortName`,`flag`,`serviceAvailable`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                // Each null field is written as NULL, in the same order as the columns.
                if (value.getCountryCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCountryCode());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    // The id is bound as its int value, which bindLong widens to a long.
                    stmt.bindLong(2, value.getId().intValue());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShortName());
                }
                if (value.getFlag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFlag());
                }
                if (value.getServiceAvailable() == null) {
                    stmt.bindNull(6);
                } else {
                    // serviceAvailable is an integer column, so its int value is stored unchanged;
                    // for example, 1 stays 1.
                    stmt.bindLong(6, value.getServiceAvailable().intValue());
                }
            }
        };
    }

    @Override
    public void insertAll(final List<Country> items) {
        // Room check that throws if this blocking call is made inside a suspending transaction on
        // the current thread.
        this.database.assertNotSuspendingTransaction();
        // The batch is written in one transaction, so a failure keeps none of it.
        this.database.beginTransaction();
        try {
            // Items are bound and executed in list order. If two items share an id, only the later
            // one is kept, because of the REPLACE clause. An empty list writes nothing but still
            // commits.
            this.insertionAdapter.insert(items);
            // Success is marked only after every item is written; if insert throws, endTransaction
            // rolls the whole batch back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Country> getAllCountries() {
        // The query has no placeholders, so it is acquired with zero arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM country", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here rather than reading the wrong field.
            final int indexCountryCode = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexShortName = CursorUtil.getColumnIndexOrThrow(query, "shortName");
            final int indexFlag = CursorUtil.getColumnIndexOrThrow(query, "flag");
            final int indexServiceAvailable = CursorUtil.getColumnIndexOrThrow(query, "serviceAvailable");
            // getCount sizes the list up front; an empty table gives an empty list, never null.
            final ArrayList<Country> list = new ArrayList<Country>(query.getCount());
            while (query.moveToNext()) {
                final Country item = new Country();
                item.setCountryCode(query.isNull(indexCountryCode) ? null : query.getString(indexCountryCode));
                // isNull is checked first, so a NULL id stays null instead of relying on what
                // getInt returns for NULL.
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setShortName(query.isNull(indexShortName) ? null : query.getString(indexShortName));
                item.setFlag(query.isNull(indexFlag) ? null : query.getString(indexFlag));
                item.setServiceAvailable(query.isNull(indexServiceAvailable) ? null : Integer.valueOf(query.getInt(indexServiceAvailable)));
                list.add(item);
            }
            return list;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<String> getCountryNames() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM country", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // One entry per row; a NULL name becomes a null entry.
            final ArrayList<String> list = new ArrayList<String>(query.getCount());
            while (query.moveToNext()) {
                // Index 0 is the only selected column, name.
                list.add(query.isNull(0) ? null : query.getString(0));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the first row whose name matches, or null when none does.
     */
    @Override
    public Country findByName(String name) {
        // IS lets a null name match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM country WHERE `name` IS ?", 1);
        // A null name is bound as SQL NULL, so with IS it finds a row whose name is NULL.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final int indexCountryCode = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexShortName = CursorUtil.getColumnIndexOrThrow(query, "shortName");
            final int indexFlag = CursorUtil.getColumnIndexOrThrow(query, "flag");
            final int indexServiceAvailable = CursorUtil.getColumnIndexOrThrow(query, "serviceAvailable");
            Country item = null;
            // Only the first matching row is read. With duplicate names, the query has no ORDER
            // BY, so which row comes first is not fixed.
            if (query.moveToFirst()) {
                item = new Country();
                item.setCountryCode(query.isNull(indexCountryCode) ? null : query.getString(indexCountryCode));
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setShortName(query.isNull(indexShortName) ? null : query.getString(indexShortName));
                item.setFlag(query.isNull(indexFlag) ? null : query.getString(indexFlag));
                item.setServiceAvailable(query.isNull(indexServiceAvailable) ? null : Integer.valueOf(query.getInt(indexServiceAvailable)));
            }
            // Stays null when the cursor is empty, meaning no row matched.
            return item;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
