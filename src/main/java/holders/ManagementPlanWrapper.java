/*
 * Holds one final ModelManagementPlan reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;

public final class ManagementPlanWrapper {
    public final ModelManagementPlan managementPlan;

    public ManagementPlanWrapper(ModelManagementPlan managementPlan) {
        this.managementPlan = managementPlan;
    }
}
