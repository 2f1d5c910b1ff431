/*
 * Gives Room the insert statement and the per-row bindings for DoctorType; any row that clashes
 * with an existing key replaces it.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import api.models.DoctorType;

@SuppressWarnings("unchecked")
public final class DoctorTypeInsertAdapter extends EntityInsertionAdapter<DoctorType> {
    public DoctorTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `DoctorType` (`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, DoctorType value) {
        // The id slot always gets 0, and nullif(?, 0) turns that into NULL, so the entity's own id
        // is never written. Name and value bind as NULL when they are absent.
        stmt.bindLong(1, 0);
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
