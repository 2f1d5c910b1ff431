/*
 * Writes a list of clinic types through a ClinicTypeInsertAdapter sharing __db: b() and c() first,
 * then the adapter's f() and p().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.ClinicType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClinicTypeDaoImpl implements ClinicTypeDao {
  public final m1.q_2 __db;

  public final ClinicTypeInsertAdapter insertAdapter;

  public ClinicTypeDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new ClinicTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<ClinicType> clinicTypes) {
    __db.b();
    __db.c();
    try {
      // If f() throws, p() is skipped and l() still runs.
      insertAdapter.f(clinicTypes);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
