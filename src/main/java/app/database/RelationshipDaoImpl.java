/*
 * Stores Relationship rows, lists their names and looks one up by name through Room. insert writes
 * a whole list in one transaction, binding each item to one reusable INSERT OR REPLACE statement.
 * findByName fills at most one Relationship, gender included. getNames, which the interface's
 * getAll also returns, reads every name in one query. Every read maps a NULL column to null. All
 * three calls block the calling thread, and both reads free their cursor and pooled query in a
 * finally block.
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

import net.lorvabex.professionals.models.fields.Relationship;

/**
 * Room DAO for the relationship table: bulk upsert, a list of names and lookup by name.
 */
public final class RelationshipDaoImpl implements RelationshipDao {
    public final RoomDatabase database;
    /**
     * Created once and reused by every insert call.
     */
    public final EntityInsertionAdapter<Relationship> insertionAdapter;

    public RelationshipDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Relationship>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `relationship` (`id`,`gender`,`name`,`value`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Relationship value) {
                // Each null field is written as NULL, in the same order as the columns.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().intValue());
                }
                // gender is bound as its own column between id and name, matching the column order
                // in createQuery. A Relationship without a gender is stored with NULL there.
                if (value.getGender() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGender());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
    }

    @Override
    public void insert(final List<Relationship> items) {
        // Room throws here if the call comes from a context tied to a suspending transaction that
        // this thread does not hold.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any item throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every row of this call. An empty list commits without writing.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first row whose name matches, or null when none does.
     */
    @Override
    public Relationship findByName(String name) {
        // IS lets a null name match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM relationship WHERE `name` IS ?", 1);
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Columns are found by name because SELECT * gives no order fixed in code. A missing
            // column throws rather than mixing up gender and name, which are both text.
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexGender = CursorUtil.getColumnIndexOrThrow(query, "gender");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexValue = CursorUtil.getColumnIndexOrThrow(query, "value");
            Relationship item = null;
            // Only the first row is mapped. With no ORDER BY, SQLite chooses among rows sharing a
            // name.
            if (query.moveToFirst()) {
                // Built empty and filled field by field. A NULL gender stays null and is not
                // turned into an empty string.
                item = new Relationship();
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setGender(query.isNull(indexGender) ? null : query.getString(indexGender));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setValue(query.isNull(indexValue) ? null : query.getString(indexValue));
            }
            return item;
        } finally {
            // These run even when mapping throws. The released query returns to Room's pool and is
            // not used again here.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<String> getNames() {
        // No ORDER BY or DISTINCT, so names keep SQLite's row order and duplicates stay in the
        // list. An empty table gives an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM relationship", 0);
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
            // The cursor is closed and the query released even if reading a row throws.
            query.close();
            acquire.release();
        }
    }
}
