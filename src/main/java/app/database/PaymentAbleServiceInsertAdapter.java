/*
 * Supplies the INSERT OR REPLACE text for PaymentAbleServices and fills its three parameters from
 * one entity. getId is never called, so any id the entity carries is discarded. The wallet
 * percentage and name fill positions 2 and 3, and nulls take the n0 branch.
 */
package app.database;

import api.models.PaymentAbleServices;

public final class PaymentAbleServiceInsertAdapter extends m1.e_2 {
  public PaymentAbleServiceInsertAdapter(m1.q_2 __db) {
    super(__db);
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `PaymentAbleServices` (`id`,`maxWalletUsablePercentage`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void e(q1.e_2 statement, Object item) {
    PaymentAbleServices entity = (PaymentAbleServices) item;
    // The id is always bound as 0; nullif(?, 0) turns it into NULL so the database assigns one.
    statement.I(1, 0);
    if (entity.getMaxWalletUsablePercentage() == null) {
      statement.n0(2);
    } else {
      statement.I(2, entity.getMaxWalletUsablePercentage());
    }
    if (entity.getName() == null) {
      statement.n0(3);
    } else {
      statement.p(3, entity.getName());
    }
  }
}
