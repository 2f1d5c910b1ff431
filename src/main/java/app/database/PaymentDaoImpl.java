/*
 * Stores Payment rows and finds one by name through Room. insert writes a whole list in one
 * transaction, binding each item to a reusable INSERT OR REPLACE statement. findByName runs a
 * lookup that fills at most one Payment and maps each NULL column to a null field. Both calls
 * block the calling thread, and the lookup frees its cursor and pooled query in a finally block.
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

import net.lorvabex.professionals.models.fields.Payment;

/**
 * Room DAO for the payment table: bulk upsert and lookup by name.
 */
public final class PaymentDaoImpl implements PaymentDao {
    public final RoomDatabase database;
    /**
     * Created once and reused by every insert call.
     */
    public final EntityInsertionAdapter<Payment> insertionAdapter;

    public PaymentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Payment>(database) {
            @Override
            public String createQuery() {
                // A row whose id already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `payment` (`id`,`name`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Payment value) {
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
    public void insert(final List<Payment> items) {
        // Room throws here if the call comes from a context tied to a suspending transaction that
        // this thread does not hold.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any item throws, the next line is skipped and endTransaction rolls back every row
            // of this call, so a partial list is never left behind. An empty list commits without
            // writing.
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
    public Payment findByName(String name) {
        // IS lets a null name match a NULL column, where = would never match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM payment WHERE `name` IS ?", 1);
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Columns are found by name because SELECT * has no column order fixed in code. A
            // missing column throws instead of reading a wrong field.
            final int indexId = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int indexName = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int indexValue = CursorUtil.getColumnIndexOrThrow(query, "value");
            Payment item = null;
            // Only the first matching row is mapped. Without ORDER BY, SQLite picks which of
            // several same-name rows that is.
            if (query.moveToFirst()) {
                // Built empty and then filled by setters. value is read back as text, just as bind
                // wrote it.
                item = new Payment();
                item.setId(query.isNull(indexId) ? null : Integer.valueOf(query.getInt(indexId)));
                item.setName(query.isNull(indexName) ? null : query.getString(indexName));
                item.setValue(query.isNull(indexValue) ? null : query.getString(indexValue));
            }
            return item;
        } finally {
            // These run even if mapping throws. After release, the pooled query belongs to Room
            // again and must not be reused here.
            query.close();
            acquire.release();
        }
    }
}
