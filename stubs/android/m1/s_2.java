// Stand-in for androidx.room.RoomSQLiteQuery under the name the generated DAOs use: c is acquire.
package m1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Unlike RoomSQLiteQuery, this wrapper has no bindLong or bindString, so argument values cannot be
 * set through it.
 */
public class s_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    protected s_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static s_2 c(String sql, int argumentCount) {
        return new s_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    public void release() {
        query.release();
    }
}
