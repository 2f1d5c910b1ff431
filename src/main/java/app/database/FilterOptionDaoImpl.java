/*
 * Writes lists of filter options through FilterOptionInsertAdapter, wrapping each call in one
 * transaction on the shared RoomDatabase.
 */
package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.FilterOption;

@SuppressWarnings("unchecked")
public final class FilterOptionDaoImpl implements FilterOptionDao {
    public final RoomDatabase __db;
    public final FilterOptionInsertAdapter insertionAdapter;

    public FilterOptionDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.insertionAdapter = new FilterOptionInsertAdapter(appDatabase);
    }

    public final void insert(List<FilterOption> items) {
        this.__db.assertNotSuspendingTransaction();
        // There is one transaction per call. A failure on any item skips setTransactionSuccessful,
        // so endTransaction rolls back every row in the list.
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
