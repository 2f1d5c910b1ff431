package net.lorvabex.professionals.eprescription.fragments;

import p2.b_2;


/**
 * Forwards a click on the edit icon to onEditManagementPlanClicked.
 */
public final class ManagementPlanEditClickListener extends b_2 {
    private final EPrescriptionManagementPlan plan;

    public ManagementPlanEditClickListener(EPrescriptionManagementPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void a() {
        plan.onEditManagementPlanClicked();
    }
}
