package listeners;

import android.os.Bundle;
import android.view.View;

import app.consultation2.QualificationFragment;
import entities.PrescriptionModel;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.ExperienceFragment;

/**
 * The edit icon of an experience (kind 5) or a qualification (kind 6) on the profile dashboard:
 * opens its form in edit mode (2) for that item, outside registration, under the same tags the add
 * buttons use.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ProfileDashboardFragment fragment;
    public final Object item;
    public final int kind;

    public ItemClickListener(ProfileDashboardFragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            fragment.addFragment(ExperienceFragment.newInstance(false, 2, (PrescriptionModel) item), "I");
        } else {
            // The qualification form reads "reg", "a" (the mode) and "b" (the item), as in
            // onClickAddQualification.
            Bundle args = new Bundle();
            args.putBoolean("reg", false);
            args.putInt("a", 2);
            args.putSerializable("b", (java.io.Serializable) item);
            QualificationFragment qualificationFragment = new QualificationFragment();
            qualificationFragment.setArguments(args);
            fragment.addFragment(qualificationFragment, "G");
        }
    }
}
