/*
 * Binds Gender objects into an INSERT OR REPLACE on the gender table, so inserting a row whose key
 * already exists overwrites it.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.Gender;

public final class GenderInsertAdapter extends EntityInsertionAdapter<Gender> {
    public GenderInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `gender` (`id`,`name`,`value`) VALUES (?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, Gender value) {
        // Bind positions follow the column list: 1 id, 2 name, 3 value. Each null field becomes
        // SQL NULL instead of being unboxed or passed to bindString.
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
