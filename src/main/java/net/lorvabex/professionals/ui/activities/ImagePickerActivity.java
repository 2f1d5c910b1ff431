/*
 * Gets an image from the camera or gallery, or a PDF file, crops single images with UCrop and
 * hands the outcome back to the calling activity. The caller's intent carries a request code in
 * extra "a" and crop options in extras "b" to "j". onCreate reads these, then asks Dexter for
 * camera and storage permission with one of three listeners chosen by that code. onActivityResult
 * routes by request code: 0 camera, 1 gallery, 2 file, and 69 for the crop that startCrop
 * launches. Cropped images come back under "path", and every path ends in returnResult, a direct
 * setResult, or cancelPicker. showPickerDialog, also reachable as start, is a separate static
 * entry that only shows the source menu to a listener.
 */
package net.lorvabex.professionals.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.ToastUtils;

import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import galteren.CameraPermissionListener;
import galteren.GalleryPermissionListener2;
import galteren.GalleryPermissionListener;
import galteren.GenericClickHandler;

import android.widget.Toast;

import app.core.PreferenceStore;

import java.io.File;

import net.lorvabex.professionals.R;

public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and survives recreation only while the process
     * lives. The code here only reads it: a returning camera result rebuilds its Uri from this
     * name, which must match the file the photo was written to.
     */
    public static String cameraFileName;

    /**
     * Receives the choice a user taps in showPickerDialog's menu.
     */
    public interface ImagePickerOptionListener {
        void onChooseFromGallery();

        void onTakePhoto();

        void onUploadFiles();
    }

    /**
     * ImagePickerOptionListener under the names the profile screen's listener uses: gallery, camera,
     * and cancel in the slot of the files option (which showPickerDialog only offers with PDF
     * upload).
     */
    public interface PickerListener extends ImagePickerOptionListener {
        void onPickFromGallery();

        void onPickFromCamera();

        /**
         * Bound to onUploadFiles by the default below, so this listener cannot tell a files choice
         * from a cancel.
         */
        void onCancel();

        @Override
        default void onChooseFromGallery() {
            onPickFromGallery();
        }

        @Override
        default void onTakePhoto() {
            onPickFromCamera();
        }

        @Override
        default void onUploadFiles() {
            onCancel();
        }
    }

    /**
     * ImagePickerOptionListener under the names ImagePicker's chooser uses: files (PDF), camera and
     * gallery.
     */
    public interface Callbacks extends ImagePickerOptionListener {
        /**
         * Bound to onUploadFiles, and so reached from the same menu slot that PickerListener
         * reports as onCancel.
         */
        void onPdfClick();

        void onCameraClick();

        void onGalleryClick();

        @Override
        default void onChooseFromGallery() {
            onGalleryClick();
        }

        @Override
        default void onTakePhoto() {
            onCameraClick();
        }

        @Override
        default void onUploadFiles() {
            onPdfClick();
        }
    }

    /** showPickerDialog under the name ImagePicker uses. */
    public static void start(Context context, boolean isPdfUploadPermitted, ImagePickerOptionListener listener) {
        showPickerDialog(context, isPdfUploadPermitted, listener);
    }

    /**
     * Crop settings. They serve as defaults when the intent lacks the matching extra; onCreate
     * overwrites them and startCrop reads them.
     */
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int compressionQuality = 80;
    public boolean aspectRatioEnabled = false;
    public boolean maxSizeEnabled = false;
    public int maxSizeX = 1000;
    public int maxSizeY = 1000;
    public boolean freeStyleCrop = true;
    public boolean circleCrop = false;

    /**
     * The context must be able to host a dialog, such as an activity. The list is take photo,
     * gallery, upload files only when isPdfUploadPermitted, and cancel last. Kind 1 goes with the
     * four-item list.
     */
    public static void showPickerDialog(Context context, boolean isPdfUploadPermitted, final ImagePickerOptionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = context.getString(R.string.dialog_select_photo_option);
        builder.setTitle(title);
        String[] pictureDialogItems;

        if (isPdfUploadPermitted)
            pictureDialogItems = new String[]{
                    context.getString(R.string.dialog_take_a_photo),
                    context.getString(R.string.dialog_choose_from_gallery),
                    context.getString(R.string.dialog_upload_files),
                    context.getString(R.string.dialog_cancel)
            };
        else
            pictureDialogItems = new String[]{
                    context.getString(R.string.dialog_take_a_photo),
                    context.getString(R.string.dialog_choose_from_gallery),
                    context.getString(R.string.dialog_cancel)
            };
        // Kind 2 marks the list without the files option, where index 2 is Cancel.
        GenericClickHandler lambda =
                new GenericClickHandler(listener, isPdfUploadPermitted ? 1 : 2);
        builder.setItems(pictureDialogItems, lambda);
        builder.create().show();
    }

    /**
     * Builds a content Uri for fileName inside the external cache's camera folder, creating the
     * folder when absent, but not the file itself. The authority, package name plus ".provider",
     * must match a FileProvider that covers that folder.
     */
    public final Uri createCameraUri(String fileName) {
        File cameraDir = new File(getExternalCacheDir(), "camera");
        if (!cameraDir.exists()) cameraDir.mkdirs();
        return FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider",
                new File(cameraDir, fileName));
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_image_picker);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the picker upright.
        setRequestedOrientation(1);
        PreferenceStore.setLocale(this);

        Intent intent = getIntent();
        // Without an intent, it only shows a toast and stays open, with no result set and no
        // permission request.
        if (intent == null) Toast.makeText(getApplicationContext(), getString(R.string.error_image_intent_null), 1).show();
        else {
            // Crop options passed by the caller
            aspectRatioX = intent.getIntExtra("b", aspectRatioX);
            aspectRatioY = intent.getIntExtra("c", aspectRatioY);
            compressionQuality = intent.getIntExtra("e", compressionQuality);
            // These two flags default to false rather than to the fields' current values, unlike
            // the other extras.
            aspectRatioEnabled = intent.getBooleanExtra("d", false);
            maxSizeEnabled = intent.getBooleanExtra("f", false);
            maxSizeX = intent.getIntExtra("g", maxSizeX);
            maxSizeY = intent.getIntExtra("h", maxSizeY);
            freeStyleCrop = intent.getBooleanExtra("i", freeStyleCrop);
            circleCrop = intent.getBooleanExtra("j", circleCrop);

            // A missing "a" gives -1, which falls into the last branch, as does any code other
            // than 0 or 1. All three branches request the same two permissions and differ only in
            // the listener.
            int requestCode = intent.getIntExtra("a", -1);
            if (requestCode == 0) Dexter.withActivity(this).withPermissions
                    ("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new CameraPermissionListener(this)).check();
            else if (requestCode == 1) Dexter.withActivity(this).withPermissions
                    ("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener2(this)).check();
            else Dexter.withActivity(this).withPermissions
                        ("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(this)).check();
        }
    }

    /**
     * Names the crop output after the source's display name. A null cursor falls back to the Uri's
     * last path segment.
     */
    public final void startCrop(Uri uri) {
        try {
            File cacheDir;
            cacheDir = getCacheDir();
            // The display name becomes the output file name in the app cache, so the crop never
            // writes over the source.
            Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
            String name;
            if (returnCursor == null) name = String.valueOf(uri.getLastPathSegment());
            else {
                try {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    returnCursor.moveToFirst();
                    name = returnCursor.getString(nameIndex);
                } finally {
                    returnCursor.close();
                }
            }
            // Keep only the last path segment so the output stays inside the cache directory
            Uri destinationUri = Uri.fromFile(new File(cacheDir, new File(name).getName()));

            Bundle mOptions = new Bundle();
            // These keys are UCrop's option extras. They end up in the same bundle as the input
            // and output Uris.
            mOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", freeStyleCrop);
            mOptions.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
            mOptions.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorPrimary));
            mOptions.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimary));
            mOptions.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.colorPrimary));

            // Aspect ratio and maximum size are only sent when enabled. With the defaults, the
            // ratio sent is 16 to 9 and the maximum size 1000 by 1000.
            if (aspectRatioEnabled) {
                float aspectRatioX = this.aspectRatioX;
                float aspectRatioY = this.aspectRatioY;
                mOptions.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
                mOptions.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
            }
            if (maxSizeEnabled) {
                int maxSizeX = this.maxSizeX;
                int maxSizeY = this.maxSizeY;
                mOptions.putInt("com.yalantis.ucrop.MaxSizeX", maxSizeX);
                mOptions.putInt("com.yalantis.ucrop.MaxSizeY", maxSizeY);
            }

            Intent intent = new Intent();
            Bundle bci = new Bundle();
            bci.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bci.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            bci.putAll(mOptions);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bci);
            // UCropActivity is started directly with code 69, the code onActivityResult treats as
            // the crop result.
            startActivityForResult(intent,69);
        } catch (Exception e) {
            Log.e("Q#_", "cropImage => " + e);
            cancelPicker();
        }
    }

    public final void returnResult(Intent intent) {
        // The caller receives this intent as given, so each branch adds its "type" extra before
        // calling.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void cancelPicker() {
        // An empty intent, so the caller gets RESULT_CANCELED with no extras.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Camera result: the photo is read back from the file named by cameraFileName and sent
            // to cropping.
            if (resultCode == Activity.RESULT_OK) startCrop(createCameraUri(cameraFileName));
            else cancelPicker();
        }
        else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // More than one item in the clip data is returned uncropped with the picker's own
                // intent, up to 10. For example, 3 items are returned, while 11 show the toast and
                // cancel.
                if (data.getClipData() != null && data.getClipData().getItemCount() > 1) {
                    if (data.getClipData().getItemCount() > 10) {
                        ToastUtils.showErrorToastDuration(getApplicationContext(), "You cannot select more than 10 items.", false);
                        cancelPicker();
                    } else {
                        data.putExtra("type", "image");
                        returnResult(data);
                    }
                } else {
                    // A single pick without a data Uri is returned as is; with a Uri, it goes to
                    // cropping, whose result arrives later under code 69.
                    if (data.getData() == null) {
                        data.putExtra("type", "image");
                        returnResult(data);
                    } else startCrop(data.getData());
                }
            } else cancelPicker();
        }
        else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The file result is returned as delivered, tagged "pdf", without cropping.
                data.putExtra("type", "pdf");
                returnResult(data);
            } else cancelPicker();
        }
        else if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                // This extra goes on UCrop's intent, which is not passed back. The caller gets a
                // fresh intent holding the cropped Uri under "path" and "type" set to "image".
                data.putExtra("type", "image");
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("path", resultUri);
                returnIntent.putExtra("type", "image");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else if (resultCode == 96) {
                // A failed crop (UCrop's result code 96): logs UCrop.EXTRA_ERROR and returns a cancel.
                final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
                Log.e(ImagePickerActivity.class.getSimpleName(), "Crop error: " + cropError);
                cancelPicker();
            } else cancelPicker();
        }
        else cancelPicker();
    }
}
