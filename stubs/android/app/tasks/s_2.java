// Stand-in for androidx.room.RoomSQLiteQuery under the second name the generated DAOs use: c is acquire.
package app.tasks;

import androidx.room.RoomSQLiteQuery;

public final class s_2 extends m1.s_2 {

    private s_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static s_2 c(String sql, int argumentCount) {
        return new s_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
