/*
 * Declares bulk insertion of a list of PaymentAbleServices records.
 */
package app.database;

import java.util.List;

import api.models.PaymentAbleServices;

public interface PaymentAbleServiceDao {

    void insertAll(List<PaymentAbleServices> paymentAbleServices);
}
