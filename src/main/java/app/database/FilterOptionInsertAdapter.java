/*
 * Maps a FilterOption onto the six placeholders of an INSERT OR REPLACE into filter_option, so a
 * row whose key already exists is overwritten rather than rejected.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.FilterOption;

public final class FilterOptionInsertAdapter extends EntityInsertionAdapter<FilterOption> {
    public FilterOptionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 id, 2 max, 3 min, 4 name, 5 type,
        // 6 value.
        return "INSERT OR REPLACE INTO `filter_option` (`id`,`max`,`min`,`name`,`type`,`value`) VALUES (?,?,?,?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, FilterOption value) {
        // Each field binds SQL NULL when its getter returns null. Numeric fields go through
        // intValue() and bindLong, and text fields go through bindString.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId().intValue());
        }
        if (value.getMax() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.getMax().intValue());
        }
        if (value.getMin() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getMin().intValue());
        }
        if (value.getName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getType());
        }
        if (value.getValue() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getValue());
        }
    }
}
