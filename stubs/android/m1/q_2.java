// Stand-in for androidx.room.RoomDatabase under the name the generated DAOs use: b assertNotSuspendingTransaction,
// c beginTransaction, p setTransactionSuccessful, l endTransaction, o query.
package m1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class q_2 extends RoomDatabase {

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void l() {
        endTransaction();
    }

    public final Cursor o(SupportSQLiteQuery query) {
        return query(query, null);
    }
}
