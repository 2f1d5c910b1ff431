/*
 * Supplies the INSERT OR REPLACE text for visit_reason and fills id, name and value from one
 * entity in the column order of c().
 */
package app.database;

import net.lorvabex.professionals.models.fields.VisitReason;

public final class VisitReasonInsertAdapter extends m1.e_2 {
  public VisitReasonInsertAdapter(m1.q_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `visit_reason` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void e(q1.e_2 statement, Object item) {
    VisitReason entity = (VisitReason) item;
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
      // Unlike the other name/value adapters, value goes through I, the same call used for ids,
      // not p.
      statement.I(3, entity.getValue());
    }
  }
}
