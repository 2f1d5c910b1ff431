// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the name the generated DAOs use: n0 bindNull,
// I bindLong, p bindString; of() hands a library statement on as one.
package q1;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface e_2 {

    void n0(int index);

    void I(int index, long value);

    void p(int index, String value);

    static e_2 of(SupportSQLiteStatement statement) {
        return new e_2() {
            @Override
            public void n0(int index) {
                statement.bindNull(index);
            }

            @Override
            public void I(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void p(int index, String value) {
                statement.bindString(index, value);
            }
        };
    }
}
