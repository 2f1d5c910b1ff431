/*
 * Opens the app's SQLite database file at schema version 2 through SQLiteOpenHelper. onCreate and
 * onUpgrade run no statements, so they neither create nor migrate any tables.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "Medora", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {

    }
}
