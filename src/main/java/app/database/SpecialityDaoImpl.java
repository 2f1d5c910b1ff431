/*
 * Stores and reads specialities through Room using an insertion adapter defined inline in the
 * constructor. insert binds each Specialities to nine placeholders and turns the icon into a
 * string with the shared SymptomConverters. findByName reverses this mapping, parsing the icon
 * column as JSON to build an Icon, and getNames lists the name column. Reads close the cursor and
 * release the pooled query in finally blocks, and checked exceptions raised while reading leave
 * through rethrow without being wrapped.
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

import net.lorvabex.professionals.models.fields.Icon;
import api.models.Specialities;
import converters.SymptomConverters;

import org.json.JSONObject;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked"})
public final class SpecialityDaoImpl implements SpecialityDao {
    public final RoomDatabase database;
    // The field is raw-typed but is built as an EntityInsertionAdapter<Specialities>, so it must
    // only receive Specialities lists.
    public final EntityInsertionAdapter insertionAdapter;
    // This initializer runs before the constructor body, so the converter already exists when the
    // inline adapter is created; bind reaches it through SpecialityDaoImpl.this.
    public final SymptomConverters converter = new SymptomConverters();

    public SpecialityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Specialities>(database) {
            public final String createQuery() {
                // The nine placeholders follow the column order, and bind below fills indexes 1 to
                // 9 in that same order.
                return "INSERT OR REPLACE INTO `specialities` (`id`,`description`,`icon`,`name`,`professionName`,`shouldAutoVerified`,`totalDoctor`,`typicalName`,`value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            public final void bind(SupportSQLiteStatement stmt, Specialities value) {
                Specialities value2 = value;
                // The id is bound straight from the field, and nullif in the query turns 0 into
                // NULL. For example, id 7 is stored as 7, while id 0 is sent as NULL.
                stmt.bindLong(1, value2.id);
                if (value2.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value2.getDescription());
                }
                // The icon is stored as the string that the shared converter produces from it.
                stmt.bindString(3, SpecialityDaoImpl.this.converter.fromIcon(value2.getIcon()));
                if (value2.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value2.getName());
                }
                if (value2.getProfessionName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value2.getProfessionName());
                }
                if (value2.getShouldAutoVerified() == null) {
                    stmt.bindNull(6);
                } else {
                    // The Integer fields shouldAutoVerified, totalDoctor and value are widened to
                    // long for bindLong; any that are null bind SQL NULL.
                    stmt.bindLong(6, (long) value2.getShouldAutoVerified().intValue());
                }
                if (value2.getTotalDoctor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) value2.getTotalDoctor().intValue());
                }
                if (value2.getTypicalName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value2.getTypicalName());
                }
                if (value2.getValue() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, (long) value2.getValue().intValue());
                }
            }
        };
    }

    public final List<String> getNames() {
        // Reads one column with no arguments. NULL names stay as null entries in the returned
        // list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM specialities", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public final void insert(List<Specialities> specialities) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the call. If any row throws, setTransactionSuccessful is skipped
        // and endTransaction rolls back the batch.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(specialities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final Specialities findByName(String name) {
        try {
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM specialities WHERE name IS ?", 1);
            acquire.bindString(1, name);
            this.database.assertNotSuspendingTransaction();
            Specialities specialities = null;
            Cursor query = this.database.query(acquire);
            try {
                // All nine columns are found by name, and a missing one throws before any row is
                // read. Only the first matching row is mapped, and no match returns null.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "description");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "professionName");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "shouldAutoVerified");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "totalDoctor");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "typicalName");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "value");
                if (query.moveToFirst()) {
                    int id = query.getInt(columnIndexOrThrow);
                    String description = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    // A missing src entry gives optString's default instead of an error. Text that
                    // is not a JSON object makes the JSONObject constructor throw JSONException,
                    // which the outer catch passes on.
                    String iconJson = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    // the icon column holds a JSON object whose "src" entry is the icon source
                    Icon icon = new Icon(new JSONObject(iconJson).optString("src", ""));
                    String specialityName = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    String professionName = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    Integer shouldAutoVerified = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                    Integer totalDoctor = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                    String typicalName = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    Integer value = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                    // The arguments follow the insert query's column order, so each value comes
                    // back in the position that bind wrote it to.
                    specialities = new Specialities(id, description, icon, specialityName, professionName, shouldAutoVerified, totalDoctor, typicalName, value);
                }
            } finally {
                // This finally block runs before the outer catch, so the cursor and query are
                // freed even when icon parsing throws.
                query.close();
                acquire.release();
            }
            return specialities;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // passes a checked exception (such as a JSONException) on without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable is thrown. The caller's throw statement only satisfies the compiler, because
        // this method never returns normally.
        throw (T) thrown;
    }
}
