// Stand-in for androidx.room.EntityInsertionAdapter under the second name the generated DAOs use (the members of m1.e_2).
package app.tasks;

import androidx.room.RoomDatabase;

public abstract class e_2 extends m1.e_2 {

    public e_2(RoomDatabase database) {
        super(database);
    }
}
