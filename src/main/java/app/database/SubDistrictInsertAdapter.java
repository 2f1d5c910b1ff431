/*
 * Binds SubDistrict objects into an INSERT OR REPLACE on sub_district, so a row whose key already
 * exists is replaced.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.lorvabex.professionals.models.fields.SubDistrict;

public final class SubDistrictInsertAdapter extends EntityInsertionAdapter<SubDistrict> {
    public SubDistrictInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The four placeholders follow column order: 1 id, 2 districtId, 3 name, 4 value.
        return "INSERT OR REPLACE INTO `sub_district` (`id`,`districtId`,`name`,`value`) VALUES (?,?,?,?)";
    }

    public final void bind(SupportSQLiteStatement stmt, SubDistrict value) {
        // Integer fields bind as long through intValue(), and the name binds through bindString.
        // Any null field binds SQL NULL; for example, a sub-district with no district id gets a
        // NULL districtId that getByDistrictId(null) can find.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, (long) value.getId().intValue());
        }
        if (value.getDistrictId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, (long) value.getDistrictId().intValue());
        }
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
        if (value.getValue() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, (long) value.getValue().intValue());
        }
    }
}
