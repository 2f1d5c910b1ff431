/*
 * Writes Service objects with INSERT OR REPLACE into the service table, storing the Boolean
 * enabled flag as an integer column.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.Service;

@SuppressWarnings("unchecked")
public final class ServiceInsertAdapter extends EntityInsertionAdapter<Service> {
    public ServiceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `service` (`id`,`isEnabled`,`name`) VALUES (?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, Service value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId().intValue());
        }
        // The encoding has three cases: TRUE becomes 1, FALSE becomes 0, and a null flag stays
        // null so the column gets SQL NULL. ServiceDaoImpl.findByName reads these values back the
        // same way.
        Integer enabled = value.isEnabled() == null ? null : Integer.valueOf(value.isEnabled().booleanValue() ? 1 : 0);
        if (enabled == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, enabled.intValue());
        }
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
    }
}
