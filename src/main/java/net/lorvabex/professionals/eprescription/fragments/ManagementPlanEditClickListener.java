/*
 * Forwards edit-icon clicks to the held management plan's onEditManagementPlanClicked. The
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class ManagementPlanEditClickListener extends DebouncingOnClickListener {
    private final EPrescriptionManagementPlan plan;

    public ManagementPlanEditClickListener(EPrescriptionManagementPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void doClick(View view) {
        plan.onEditManagementPlanClicked();
    }
}
