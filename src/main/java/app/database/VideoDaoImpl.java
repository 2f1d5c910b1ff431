package app.database;

import androidx.room.RoomDatabase;

import java.util.List;

import net.lorvabex.professionals.models.fields.Video;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDaoImpl implements VideoDao {
  public final RoomDatabase __db;

  public final VideoInsertAdapter insertAdapter;

  public VideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new VideoInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<Video> videos) {
    // The whole list is written in one transaction, so a failure partway leaves none of it stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(videos);
      // Only reached when every row was written; otherwise the finally block closes the
      // transaction without marking it successful.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
