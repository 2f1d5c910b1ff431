/*
 * Opens ImagePickerActivity from the owning PatientProfileFragment when the user chooses gallery
 * or camera. Both choices use request code 100 and the same other extras. A launch is skipped when
 * the fragment has no activity, and cancelling the picker does nothing.
 */
package app.consultation;

import android.content.Intent;

import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

final class ImagePickerResultListener implements ImagePickerActivity.PickerListener {
    private final PatientProfileFragment owner;

    @Override
    public void onPickFromGallery() {
        final PatientProfileFragment owner = this.owner;
        PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
        // getActivity is null once the fragment is detached, so the choice is ignored instead of
        // building an Intent without a context.
        if (owner.getActivity() != null) {
            final Intent intent = new Intent(owner.getActivity(), ImagePickerActivity.class);
            intent.putExtra("a", 1);
            intent.putExtra("d", true);
            intent.putExtra("b", 1);
            intent.putExtra("c", 1);
            intent.putExtra("i", false);
            // The picker's result comes back to the fragment's onActivityResult under request code
            // 100.
            owner.startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPickFromCamera() {
        final PatientProfileFragment owner = this.owner;
        PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
        if (owner.getActivity() != null) {
            final Intent intent = new Intent(owner.getActivity(), ImagePickerActivity.class);
            // "a" is 0 (ImagePickerActivity's camera) here and 1 for gallery, and that is the only difference.
            intent.putExtra("a", 0);
            intent.putExtra("d", true);
            intent.putExtra("b", 1);
            intent.putExtra("c", 1);
            intent.putExtra("i", false);
            owner.startActivityForResult(intent, 100);
        }
    }

    /**
     * Nothing to undo here, since no Intent is started before a choice is made.
     */
    @Override
    public void onCancel() {
    }

    public ImagePickerResultListener(final PatientProfileFragment owner) {
        this.owner = owner;
    }
}
