/*
 * Maps ModelLegal objects to and from rows of the legal table through Room's low-level APIs. An
 * insertion adapter binds each object's eight fields into one INSERT statement. The two queries
 * read rows back column by column into new ModelLegal objects. Every method runs synchronously on
 * the calling thread after asserting that no suspending transaction is open there. Writes and
 * reads use the same columns and null handling, so a field stored as NULL comes back as null.
 */
package appointment;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.models.legals.ModelLegal;

/**
 * Room DAO for the legal table: bulk upsert, all legal documents and lookup by name.
 */
public final class AppointmentDaoImpl implements AppointmentDao {
    /**
     * The database that every query runs against and whose transaction insert opens.
     */
    public final RoomDatabase database;
    /**
     * Created once with the DAO and used for every insert call, with its statement text coming
     * from createQuery.
     */
    public final EntityInsertionAdapter<ModelLegal> insertionAdapter;

    public AppointmentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ModelLegal>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `legal` (`content`,`createdAt`,`filePath`,`id`,`name`,`title`,`updatedAt`,`version`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Placeholders count from 1, so index 1 is content and 8 is version, in the same order
            // as the column list in createQuery.
            @Override
            public void bind(SupportSQLiteStatement stmt, ModelLegal value) {
                // Each null field is written as NULL, in the same order as the columns.
                if (value.getContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContent());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreatedAt());
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    // The id is the only numeric column, and its Integer value is widened to a
                    // long for bindLong.
                    stmt.bindLong(4, value.getId().intValue());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatedAt());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVersion());
                }
            }
        };
    }

    @Override
    public void insert(final List<ModelLegal> items) {
        // Throws before any work starts if a suspending transaction is open on this thread.
        this.database.assertNotSuspendingTransaction();
        // The batch is written in one transaction, so a failure keeps none of it.
        this.database.beginTransaction();
        try {
            // Each item runs the INSERT OR REPLACE, so two items with the same id leave the later
            // one stored. An empty list writes nothing and still commits.
            this.insertionAdapter.insert(items);
            // Without this mark, endTransaction rolls the batch back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws, ending the transaction as rolled back unless it was
            // marked successful.
            this.database.endTransaction();
        }
    }

    @Override
    public List<ModelLegal> getAll() {
        // The query takes no arguments, so it is acquired with zero bind slots, and release in the
        // finally block returns it to Room.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM legal", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Column indexes are looked up by name once, before the loop, so reading does not
            // depend on the table's column order. A missing column throws
            // IllegalArgumentException.
            final int indexContent = CursorUtil.getColumnIndexOrThrow(query, "content");
            final int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            final int indexFilePath = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexTitle = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            final int indexVersion = CursorUtil.getColumnIndexOrThrow(query, "version");
            // Sized by the row count, so an empty table gives an empty list, never null.
            final ArrayList<ModelLegal> list = new ArrayList<ModelLegal>(query.getCount());
            while (query.moveToNext()) {
                final ModelLegal item = new ModelLegal();
                item.setContent(query.isNull(indexContent) ? null : query.getString(indexContent));
                item.setCreatedAt(query.isNull(indexCreatedAt) ? null : query.getString(indexCreatedAt));
                item.setFilePath(query.isNull(indexFilePath) ? null : query.getString(indexFilePath));
                // getInt on a NULL column would give 0, so the isNull check keeps a missing id as
                // null instead of 0.
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setTitle(query.isNull(indexTitle) ? null : query.getString(indexTitle));
                item.setUpdatedAt(query.isNull(indexUpdatedAt) ? null : query.getString(indexUpdatedAt));
                item.setVersion(query.isNull(indexVersion) ? null : query.getString(indexVersion));
                list.add(item);
            }
            return list;
        } finally {
            // The cursor is closed before the query is released, on both the normal and the
            // exception path.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the first row whose name matches, or null when none does.
     */
    @Override
    public ModelLegal findByName(String name) {
        // IS lets a null name match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM legal WHERE `name` IS ?", 1);
        // A null name is bound as NULL, which the IS comparison matches only against rows whose
        // name is NULL.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            final int indexContent = CursorUtil.getColumnIndexOrThrow(query, "content");
            final int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            final int indexFilePath = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexTitle = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            final int indexVersion = CursorUtil.getColumnIndexOrThrow(query, "version");
            ModelLegal item = null;
            // Only the first row is read. The query has no ORDER BY, so when several rows share a
            // name, SQLite decides which one comes first.
            if (query.moveToFirst()) {
                item = new ModelLegal();
                item.setContent(query.isNull(indexContent) ? null : query.getString(indexContent));
                item.setCreatedAt(query.isNull(indexCreatedAt) ? null : query.getString(indexCreatedAt));
                item.setFilePath(query.isNull(indexFilePath) ? null : query.getString(indexFilePath));
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setTitle(query.isNull(indexTitle) ? null : query.getString(indexTitle));
                item.setUpdatedAt(query.isNull(indexUpdatedAt) ? null : query.getString(indexUpdatedAt));
                item.setVersion(query.isNull(indexVersion) ? null : query.getString(indexVersion));
            }
            // Still null when no row matched.
            return item;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
