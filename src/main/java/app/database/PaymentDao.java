package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Payment;

/**
 * Access to stored payment settings (vat_percentage, platform_charge_percentage ...) by name.
 */
public interface PaymentDao {
    Payment findByName(String name);

    void insert(final List<Payment> items);
}
