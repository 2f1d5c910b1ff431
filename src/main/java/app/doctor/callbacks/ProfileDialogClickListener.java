/*
 * Runs the confirm action of a dialog on ProfileDashboardFragment. Action 1 requests fetchDegree,
 * 2 requests fetchExperience and 3 requests fetchClinic, each for the stored index. Any other
 * action does nothing.
 */
package app.doctor.callbacks;

import android.content.DialogInterface;

import java.util.Objects;

import app.api.DoctorApi2;

import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

    public final ProfileDashboardFragment fragment;
    public final int action;
    public final int index;

    public ProfileDialogClickListener(ProfileDashboardFragment fragment, int action, int index) {
        this.fragment=fragment;
        this.action=action;
        this.index=index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileDashboardFragment it = fragment;
        int action = this.action;
        int index = this.index;
        Objects.requireNonNull(it);
        // The clicked button, which, is not used. Every request reports to a new
        // ProfileUpdateCallback, which toasts the result and reloads the doctor data on success.
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    DoctorApi2.getInstance(it.context).fetchClinic(index, new ProfileUpdateCallback(it));
                    return;
                }
                return;
            }
            DoctorApi2.getInstance(it.context).fetchExperience(index, new ProfileUpdateCallback(it));
            return;
        }
        DoctorApi2.getInstance(it.context).fetchDegree(index, new ProfileUpdateCallback(it));
    }
}
