package app.data;

/**
 * DAO type that MyRoomDatabase.syncDao() returns; it declares no queries.
 */
public interface VisitDao {
}
