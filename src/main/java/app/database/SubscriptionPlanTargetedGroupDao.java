/*
 * Declares a batch insert for subscription-plan targeted groups.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup;

public interface SubscriptionPlanTargetedGroupDao {
    void insert(final List<SubscriptionPlanTargetedGroup> items);
}
