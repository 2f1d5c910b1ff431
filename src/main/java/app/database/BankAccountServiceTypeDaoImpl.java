/*
 * Writes a list of bank account service types through its own BankAccountServiceTypeInsertAdapter
 * on the shared __db, calling b() and c() before the adapter's f(), then p().
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.BankAccountServiceType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankAccountServiceTypeDaoImpl implements BankAccountServiceTypeDao {
  public final m1.q_2 __db;

  public final BankAccountServiceTypeInsertAdapter insertAdapter;

  public BankAccountServiceTypeDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.insertAdapter = new BankAccountServiceTypeInsertAdapter(__db);
  }

  // Inserts the whole list inside one transaction.
  @Override
  public void insertAll(List<BankAccountServiceType> bankAccountServiceTypes) {
    __db.b();
    __db.c();
    try {
      // If f() throws, p() is skipped but l() in the finally still runs.
      insertAdapter.f(bankAccountServiceTypes);
      __db.p();
    } finally {
      __db.l();
    }
  }
}
