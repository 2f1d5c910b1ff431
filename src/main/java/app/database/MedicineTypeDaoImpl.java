/*
 * Writes a list of medicine types through a MedicineTypeInsertAdapter on the same __db, calling
 * b() and c() before the adapter's f().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.MedicineType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicineTypeDaoImpl implements MedicineTypeDao {
  public final m1.q_2 __db;

  public final MedicineTypeInsertAdapter insertAdapter;

  public MedicineTypeDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new MedicineTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<MedicineType> medicineTypes) {
    __db.b();
    __db.c();
    try {
      // p() runs only after f() returns; l() in the finally runs even when f() throws.
      insertAdapter.f(medicineTypes);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
