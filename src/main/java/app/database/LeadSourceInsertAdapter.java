/*
 * Turns LeadSource objects into rows of an INSERT OR REPLACE on lead_source, so an id that is
 * already stored overwrites that row.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.LeadSource;

public final class LeadSourceInsertAdapter extends EntityInsertionAdapter<LeadSource> {
    public LeadSourceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `lead_source` (`id`,`name`,`value`) VALUES (?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, LeadSource value) {
        // Bind positions follow the column list: 1 id, 2 name, 3 value. A null field binds SQL
        // NULL, and a non-null id binds as a long through intValue().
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
}
