package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards a click on the management text to onTvManagementPlanClicked.
 */
public final class ManagementPlanTvClickListener extends b_2 {
    private final EPrescriptionManagementPlan plan;

    public ManagementPlanTvClickListener(EPrescriptionManagementPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void a() {
        plan.onTvManagementPlanClicked();
    }
}
