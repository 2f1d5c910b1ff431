/*
 * Writes a list of videos through a VideoInsertAdapter on the shared __db: b() and c(), then f()
 * and p(), with l() in a finally.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Video;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDaoImpl implements VideoDao {
  public final m1.q_2 __db;

  public final VideoInsertAdapter insertAdapter;

  public VideoDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new VideoInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<Video> videos) {
    __db.b();
    __db.c();
    try {
      insertAdapter.f(videos);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
