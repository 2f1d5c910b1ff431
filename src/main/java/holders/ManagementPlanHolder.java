/*
 * Holds one final ModelManagementPlan reference, set only in the constructor.
 */
package holders;

import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;

public final class ManagementPlanHolder {
    public final ModelManagementPlan managementPlan;

    public ManagementPlanHolder(ModelManagementPlan managementPlan) {
        this.managementPlan = managementPlan;
    }
}
