package app.database;

import net.lorvabex.professionals.models.fields.VisitType;

public final class VisitTypeInsertAdapter extends m1.e_2 {
  public VisitTypeInsertAdapter(m1.q_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    // INSERT OR REPLACE means a row with an existing id overwrites the stored row.
    return "INSERT OR REPLACE INTO `visit_type` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void e(q1.e_2 statement, Object item) {
    VisitType entity = (VisitType) item;
    // Null fields are bound as SQL NULL; the indexes 1 to 3 follow the column order.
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
