/*
 * Answers the image picker's option choices for PostConsultationFragment. The camera and gallery
 * options launch ImagePickerActivity for a result with request code 100, and their intents differ
 * only in the "a" extra (0 versus 1). The upload-files option does nothing.
 */
package app.doctor.callbacks;

import android.content.Intent;

import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

public final class ImagePickerCallback2 implements ImagePickerActivity.ImagePickerOptionListener{
    public final PostConsultationFragment fragment;

    public ImagePickerCallback2(PostConsultationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadFiles() {
    }

    @Override
    public final void onTakePhoto() {
        PostConsultationFragment it = fragment;
        // A fragment that is not attached has no activity, so the choice is dropped and no intent
        // is built without a context.
        if (it.getActivity() != null) {
            Intent intent = new Intent(it.getActivity(), ImagePickerActivity.class);
            intent.putExtra("a", 0);
            intent.putExtra("d", false);
            intent.putExtra("b", 1);
            intent.putExtra("c", 1);
            intent.putExtra("i", true);
            // The picker's result comes back to the fragment's onActivityResult under request code
            // 100, the same code the gallery option uses.
            it.startActivityForResult(intent, 100);

        }
    }

    @Override
    public final void onChooseFromGallery() {
        PostConsultationFragment it = fragment;
        if (it.getActivity() != null) {
            Intent intent = new Intent(it.getActivity(), ImagePickerActivity.class);
            intent.putExtra("a", 1);
            intent.putExtra("d", false);
            intent.putExtra("b", 1);
            intent.putExtra("c", 1);
            intent.putExtra("i", true);
            it.startActivityForResult(intent, 100);

        }
    }
}
