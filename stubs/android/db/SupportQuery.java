// Stand-in for androidx.sqlite.db.SupportSQLiteQuery under the name the query-callback task uses (getSql).
package db;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface SupportQuery extends SupportSQLiteQuery {
}
