package db;

import android.view.View;

import app.consultation2.ClinicFragment;
import app.core.AppConfig;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment;

/**
 * The edit icon of a clinic card in the registration step: opens the clinic form in edit mode (2)
 * for the clinic at the list position the icon carries as its id. kind 6 is that card's icon.
 */
public final class ClinicEditClickListener implements View.OnClickListener {
    public final DoctorClinicFragment fragment;
    public final View icon;
    public final int kind;

    public ClinicEditClickListener(DoctorClinicFragment fragment, View icon, int kind) {
        this.fragment = fragment;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.addFragment(ClinicFragment.newInstance(true, 2, AppConfig.symptoms.get(icon.getId())), "K");
    }
}
