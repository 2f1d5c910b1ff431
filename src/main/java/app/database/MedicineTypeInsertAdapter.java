/*
 * Supplies the INSERT OR REPLACE text for medicine_type and fills one entity's id, name and value
 * at positions 1, 2 and 3. Unlike the PaymentAbleServices insert, the SQL has no nullif, so the id
 * is written as given.
 */
package app.database;

import net.lorvabex.professionals.models.fields.MedicineType;

public final class MedicineTypeInsertAdapter extends m1.e_2 {
  public MedicineTypeInsertAdapter(m1.q_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `medicine_type` (`id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void e(q1.e_2 statement, Object item) {
    MedicineType entity = (MedicineType) item;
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
