/*
 * Supplies the INSERT OR REPLACE statement and the row bindings for specialty_proof_type, so a row
 * whose key already exists is overwritten.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.SpecialityProofType;

public final class SpecialityProofTypeInsertAdapter extends EntityInsertionAdapter<SpecialityProofType> {
    public SpecialityProofTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `specialty_proof_type` (`id`,`name`,`value`) VALUES (?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, SpecialityProofType value) {
        // Bind positions follow the column list: 1 id, 2 name, 3 value. A null field binds SQL
        // NULL; a non-null id goes through intValue() and bindLong, and text goes through
        // bindString.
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
