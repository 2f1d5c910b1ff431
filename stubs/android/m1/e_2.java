// Stand-in for androidx.room.EntityInsertionAdapter under the name the generated DAOs use: c is createQuery, e is
// bind (with the statement as q1.e_2), f inserts a list and g one entity.
package m1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e_2 extends EntityInsertionAdapter<Object> {

    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(q1.e_2 statement, Object item);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object item) {
        e(q1.e_2.of(statement), item);
    }

    @SuppressWarnings("unchecked")
    public final void f(Iterable<?> entities) {
        insert((Iterable<Object>) entities);
    }

    public final void g(Object entity) {
        insert(entity);
    }
}
