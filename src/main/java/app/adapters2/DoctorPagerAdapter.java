/*
 * Feeds ViewPager2 a doctor profile of three fragments, all built from the single ModelDoctor
 * passed to the constructor. Position 0 gives a DoctorInfoFragment, 1 gives an ExperienceFragment2
 * and 2 gives a DoctorReviewFragment. FragmentStateAdapter calls createFragment whenever it needs
 * a page, so every call builds a new instance.
 */
package app.adapters2;

import app.account.DoctorInfoFragment;
import app.account.DoctorReviewFragment;
import app.account.ExperienceFragment2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.lorvabex.professionals.models.ModelDoctor;

public final class DoctorPagerAdapter extends FragmentStateAdapter {
    public final ModelDoctor doctor;

    public DoctorPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ModelDoctor doctor) {
        super(fragmentManager, lifecycle);
        this.doctor = doctor;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return DoctorInfoFragment.Companion.newInstance(this.doctor);
        }
        if (position == 1) {
            ExperienceFragment2.Companion companion = ExperienceFragment2.Companion;
            ModelDoctor doctor = this.doctor;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doctor, "doctor");
            Bundle args = new Bundle();
            ExperienceFragment2 experienceFragment = new ExperienceFragment2();
            // The doctor goes into the arguments Bundle as a Serializable under the key "doctor".
            // Arguments, unlike plain fields, are kept when the system recreates the fragment.
            args.putSerializable("doctor", doctor);
            experienceFragment.setArguments(args);
            return experienceFragment;
        }
        // Any position other than 0, 1 or 2 also yields the info fragment, although getItemCount
        // keeps the pager within 0 to 2.
        if (position != 2) {
            return DoctorInfoFragment.Companion.newInstance(this.doctor);
        }
        DoctorReviewFragment.Companion companion2 = DoctorReviewFragment.Companion;
        ModelDoctor doctor2 = this.doctor;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doctor2, "doctor");
        Bundle args2 = new Bundle();
        DoctorReviewFragment doctorReviewFragment = new DoctorReviewFragment();
        args2.putSerializable("doctor", doctor2);
        doctorReviewFragment.setArguments(args2);
        return doctorReviewFragment;
    }

    @Override
    public final int getItemCount() {
        // This count must stay equal to the number of positions createFragment handles.
        return 3;
    }
}
