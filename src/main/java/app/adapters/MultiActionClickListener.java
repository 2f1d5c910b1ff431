/*
 * A shared click handler whose kind picks both the target's type and the action. Kind 0 removes a
 * photo, 1 selects a follow-up duration, 2 selects a menu entry, 3 opens an experience form, and
 * any other value opens or submits a qualification. The target is cast on every click, so a kind
 * paired with the wrong object throws ClassCastException. For kinds 0 to 2, position indexes the
 * target adapter's items; for the others it indexes AppConfig lists.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import app.consultation2.ProfessionalQualificationFragment;
import app.consultation2.QualificationFragment;
import app.core.AppConfig;

import java.util.Objects;

import models.FollowUpOption;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.ExperienceFragment;

import app.util.ToastUtils;
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public MultiActionClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final PhotoAttachmentAdapter adapter = (PhotoAttachmentAdapter) target;
                adapter.listener.removeImage(position);
                break;
            case 1: {
                FollowUpDurationAdapter followUpAdapter = (FollowUpDurationAdapter) target;
                int remainingCount = position;

                // The follow-up adapter's listener must be an UploadPrescriptionFragment. The
                // option is read from that fragment's own followUpAdapter, not from the adapter
                // object that was clicked.
                UploadPrescriptionFragment vc = (UploadPrescriptionFragment) followUpAdapter.listener;
                  // Stores the option's days value. A value of -1 leaves followUpRequired and the
                  // submit state unchanged.
                  vc.selectedFollowUpIndex = ((FollowUpOption) vc.followUpAdapter.getItem(remainingCount)).days;
                  if (vc.selectedFollowUpIndex != -1) {
                    vc.followUpRequired = true;
                      String path = vc.prescriptionPath;
                    // The submit button is enabled only once a prescription path exists; otherwise
                    // a toast asks for one.
                    boolean hasPath = path != null && !path.isEmpty();
                    if (hasPath) {
                        vc.enableSubmitButton();
                    } else {
                        ToastUtils.showToast(vc.context, vc.getString(R.string.message_prescription_required));
                    }
                }
                  // Runs even for a -1 option, so the tapped row becomes the selected one either
                  // way. Every row is then redrawn, so the previously selected row is rebound too.
                  followUpAdapter.selectedPosition = remainingCount;
                  followUpAdapter.notifyDataSetChanged();

                break;
            } case 2: {
                MenuAdapter menuAdapter = (MenuAdapter) target;
                menuAdapter.listener.onItemSelected(position);
                break;
            } case 3: {
                DoctorExperienceFragment fragment = (DoctorExperienceFragment) target;
                int position = this.position;

                int defaultIndex = DoctorExperienceFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                // Opens the experience form with the AppConfig.callbacks entry at this position
                // and adds it under tag "I". The position must lie within that list.
                ExperienceFragment experienceFragment = ExperienceFragment.newInstance(true, 2, AppConfig.callbacks.get(position));
                fragment.addFragment(experienceFragment, "I");

                break;
            } default: {
                ProfessionalQualificationFragment qualificationFragment = (ProfessionalQualificationFragment) target;
                int index = position;

                ProfessionalQualificationFragment.Companion companion = ProfessionalQualificationFragment.Companion;
                  // Both flags are reset before either path runs.
                  qualificationFragment.isVeterinarian = false;
                qualificationFragment.hasPendingDoctor = false;
                // When cities are already loaded, the qualification is submitted at once.
                // Otherwise a QualificationFragment is opened under tag "G", with the same 2 and
                // list entry passed as arguments "a" and "b" plus "reg" set to true.
                if (AppConfig.cities.size() > 0) {
                    qualificationFragment.submitQualification(2, AppConfig.eventListeners.get(index));
                } else {

                    QualificationFragment fragment = new QualificationFragment();

                    Bundle args = new Bundle();
                    args.putBoolean("reg", true);
                    args.putInt("a", 2);
                    args.putSerializable("b", AppConfig.eventListeners.get(index));

                    fragment.setArguments(args);
                    qualificationFragment.showFragment(fragment, "G");
                }
            }
        }
    }
}
