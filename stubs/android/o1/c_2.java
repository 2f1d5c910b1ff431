// Stand-in for androidx.room.util.CursorUtil under the name the generated DAOs use: a is getColumnIndexOrThrow.
package o1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class c_2 {
    private c_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
