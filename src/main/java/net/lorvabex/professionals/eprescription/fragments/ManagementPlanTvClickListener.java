/*
 * Forwards clicks on the tv_management text to the held management plan's
 * onTvManagementPlanClicked. The debouncing base class drops rapid repeat clicks before doClick.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;


public final class ManagementPlanTvClickListener extends DebouncingOnClickListener {
    private final EPrescriptionManagementPlan plan;

    public ManagementPlanTvClickListener(EPrescriptionManagementPlan plan) {
        this.plan = plan;
    }

    @Override
    public final void doClick(View view) {
        plan.onTvManagementPlanClicked();
    }
}
