/*
 * Supplies the INSERT OR REPLACE text for video and fills id, name and value from one entity at
 * positions 1 to 3 following c(). A null field takes the n0 branch.
 */
package app.database;

import net.lorvabex.professionals.models.fields.Video;

public final class VideoInsertAdapter extends m1.e_2 {
  public VideoInsertAdapter(m1.q_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `video` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void e(q1.e_2 statement, Object item) {
    Video entity = (Video) item;
    if (entity.getId() == null) {
      statement.n0(1);
    } else {
      statement.I(1, entity.getId());
    }
    if (entity.getName() == null) {
      statement.n0(2);
    } else {
      statement.p(2, entity.getName());
    }
    if (entity.getValue() == null) {
      statement.n0(3);
    } else {
      statement.p(3, entity.getValue());
    }
  }
}
