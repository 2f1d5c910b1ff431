/*
 * Writes a list of patient titles through a PatientTitleInsertAdapter sharing __db, calling b()
 * and c() before the adapter's f().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.PatientTitle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientTitleDaoImpl implements PatientTitleDao {
  public final m1.q_2 __db;

  public final PatientTitleInsertAdapter insertAdapter;

  public PatientTitleDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new PatientTitleInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<PatientTitle> patientTitles) {
    __db.b();
    __db.c();
    try {
      // p() runs only after f() returns; the finally reaches l() on both paths.
      insertAdapter.f(patientTitles);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
