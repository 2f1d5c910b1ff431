package db;

import android.view.View;

import app.consultation2.ClinicFragment;
import entities.Clinic;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

/**
 * The edit icon of a chamber on the profile dashboard: opens the chamber form in edit mode (2)
 * for that chamber, outside registration.
 */
public final class EditClickListener implements View.OnClickListener {
    public final ProfileDashboardFragment fragment;
    public final Clinic clinic;
    public final int kind;

    public EditClickListener(ProfileDashboardFragment fragment, Clinic clinic, int kind) {
        this.fragment = fragment;
        this.clinic = clinic;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.addFragment(ClinicFragment.newInstance(false, 2, clinic), "K");
    }
}
