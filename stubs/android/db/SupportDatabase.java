// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the Room query-callback holders name it (CursorHolder implements it and uses none of its members): a plain marker, so the holder need not carry the library's whole interface.
package db;

public interface SupportDatabase {
}
