/*
 * Receives picker results for the upload fragment and writes the chosen document into the
 * fragment's shared fields: a bitmap with isPdf false for images, or a file Uri with isPdf true.
 * Each path then calls refreshPreview. UploadClickListener later reads the same fields to decide
 * what to validate and send.
 */
package speciality.upload;

import android.content.Intent;
import android.net.Uri;

import app.common.ImagePicker;
import app.common.IntentHandler;

public final class FilePickerCallback implements IntentHandler {
    public final UploadSpecialityDocumentFragment fragment;

    public FilePickerCallback(UploadSpecialityDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dispatchIntent(Intent intent) {
        // A null intent is ignored and the previous selection is kept; when the fragment has no
        // filePicker, the bitmap is cleared.
        if (intent != null) {
            UploadSpecialityDocumentFragment fragment2 = this.fragment;
            ImagePicker filePicker = fragment2.filePicker;
            fragment2.bitmap = filePicker != null ? filePicker.loadBitmapFromIntent(intent) : null;
            this.fragment.isPdf = false;
            UploadSpecialityDocumentFragment.refreshPreview(this.fragment);
        }
    }

    @Override
    public final void launchIntent(Intent intent) {
        Uri uri;
        // The data Uri is read inside the condition, so an intent without data is also ignored.
        if (intent != null && (uri = intent.getData()) != null) {
            UploadSpecialityDocumentFragment fragment2 = this.fragment;
            ImagePicker imagePicker = fragment2.filePicker;
            fragment2.bitmap = imagePicker != null ? imagePicker.loadBitmapFromUri(uri) : null;
            this.fragment.isPdf = false;
            UploadSpecialityDocumentFragment.refreshPreview(this.fragment);
        }
    }

    @Override
    public final void handleResult(Intent intent) {
        // Unlike the two image paths, a null intent is not ignored: it clears fileUri while still
        // switching to file mode, so a later upload reports that no document was selected.
        this.fragment.fileUri = intent != null ? intent.getData() : null;
        UploadSpecialityDocumentFragment uploadSpecialityDocumentFragment = this.fragment;
        uploadSpecialityDocumentFragment.isPdf = true;
        UploadSpecialityDocumentFragment.refreshPreview(uploadSpecialityDocumentFragment);
    }
}
