/*
 * Lets a fragment get an image or a PDF, and turns returned images into bitmaps. pickImage stores
 * the caller's IntentHandler and opens a chooser activity. Its PDF, camera and gallery choices
 * each launch an intent, tagged with request code 103, 101 or 102, through one of three result
 * launchers registered in the constructor. loadBitmapFromUri and loadBitmapFromIntent decode the
 * returned content and scale it to fit 1000 by 1000. Because registerForActivityResult must run
 * before the fragment is created, construct the picker during the fragment's initialisation or
 * onCreate.
 */
package app.common;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import app.callbacks2.CallbackRouter;
import kotlin.jvm.internal.Intrinsics;
import chooser.CameraPickClickListener;
import chooser.ChooserCancelListener;
import chooser.ChooserDismissListener;
import chooser.ChooserNegativeListener;
import chooser.GalleryPickClickListener;
import contracts.StartForResultContract;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;
import picker.PickerBuilder;
import picker.ProviderChooser;
import provider.ImageProvider;

public final class ImagePicker {
    public final Context context;
    public final Fragment fragment;
    public final ActivityResultLauncher<Intent> cameraLauncher;
    public final ActivityResultLauncher<Intent> galleryLauncher;
    public final ActivityResultLauncher<Intent> pdfLauncher;
    /**
     * Replaced on each pickImage call, so only the latest caller's handler is kept.
     */
    public IntentHandler callback;

    public ImagePicker(Context context, Fragment fragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.context = context;
        this.fragment = fragment;
        // Each launcher gets its own result handler bound to this picker.
        this.cameraLauncher = fragment.registerForActivityResult(new StartForResultContract(), new CallbackAdapter(this, 0));
        this.galleryLauncher = fragment.registerForActivityResult(new StartForResultContract(), new CallbackRouter(this, 19));
        this.pdfLauncher =
                fragment.registerForActivityResult(new StartForResultContract(), new CallbackAdapter(this, 27));
    }

    public static void configureMutable(ImageDecoder imageDecoder) {
        Intrinsics.checkNotNullParameter(imageDecoder, "imageDecoder");
        // ImageDecoder returns immutable bitmaps unless this is set, so without it the result
        // could not be drawn on or changed in place.
        imageDecoder.setMutableRequired(true);
    }

    /** configureMutable under the name the decoders' header listener uses. */
    public static void configureDecoder(ImageDecoder imageDecoder) {
        configureMutable(imageDecoder);
    }

    public final Bitmap loadBitmapFromUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source source =
                        ImageDecoder.createSource(this.context.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(
                        source, "createSource(context.contentResolver, uri)");
                // API 28 and up decode with ImageDecoder through ImageHeaderListener; older
                // versions use the MediaStore call.
                bitmap = ImageDecoder.decodeBitmap(source, ImageHeaderListener.INSTANCE);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), uri);
            }
        } catch (Throwable th) {
            // Any Throwable, a checked IOException included, leaves unwrapped, even though the
            // method declares no exceptions.
            throw rethrow(th);
        }
        // Fits the image in 1000 by 1000; for example, 4000x3000 becomes 1000x750.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, 1000, 1000);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "bitmap");
        return scaledBitmap;
    }

    public final Bitmap loadBitmapFromIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "data");
        Bitmap bitmap = null;
        try {
            // Multi-select results come as ClipData. Each item is loaded, turned upright and
            // scaled, but bitmap is overwritten on each pass, so only the last item's bitmap is
            // returned.
            if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                Intrinsics.checkNotNull(clipData);
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    Context context = this.context;
                    ClipData clipData2 = intent.getClipData();
                    Intrinsics.checkNotNull(clipData2);
                    Bitmap sampledBitmap = BitmapUtils.loadSampledBitmap(context, clipData2.getItemAt(i).getUri());
                    if (sampledBitmap == null) {
                        ToastUtils.showError(this.context, "Bitmap is null");
                        // One unreadable item shows an error toast and drops the whole result,
                        // including bitmaps already loaded.
                        return null;
                    }
                    ContentResolver contentResolver = this.context.getContentResolver();
                    ClipData clipData3 = intent.getClipData();
                    Intrinsics.checkNotNull(clipData3);
                    // fixOrientation may recycle sampledBitmap, so only its return value is used
                    // from here on.
                    Bitmap orientedBitmap = BitmapUtils.fixOrientation(contentResolver, sampledBitmap, clipData3.getItemAt(i).getUri());
                    bitmap = BitmapUtils.scaleBitmap(orientedBitmap, 1000, 1000);
                }
            } else {
                // A single result is read from getData without EXIF correction; a null URI gives
                // null and the toast.
                bitmap = BitmapUtils.loadBitmap(this.context.getContentResolver(), intent.getData());
                if (bitmap == null) {
                    ToastUtils.showError(this.context, "Bitmap is null");
                } else {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 1000, 1000);
                }
            }
        } catch (IOException e) {
            // An IOException is printed, and whatever bitmap was built so far, possibly null, is
            // returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    public final void pickImage(boolean allowMultiple, IntentHandler callback) {
        this.callback = callback;
        ImagePickerActivity.start(this.context, allowMultiple, new ImagePickerActivity.Callbacks() {
            @Override
            public final void onPdfClick() {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                // The MIME type comes from the pdf extension, and the request code travels as an
                // intent extra.
                intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                intent.putExtra("REQUEST_CODE", 103);
                pdfLauncher.launch(intent);
            }

            @Override
            public final void onCameraClick() {
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
                PickerBuilder builder = new PickerBuilder(activity);
                builder.provider = ImageProvider.CAMERA;
                builder.crop = true;
                // Limits handed to the picker are 1,048,576 bytes (1 MiB) and 1080 pixels on each
                // side, with cropping turned on.
                builder.maxSize = 1048576L;
                builder.maxWidth = 1080;
                builder.maxHeight = 1080;
                CameraIntentLauncher cameraIntentLauncher = new CameraIntentLauncher(ImagePicker.this);
                if (builder.provider == ImageProvider.BOTH) {
                    ProviderChooser chooser = new ProviderChooser(builder, cameraIntentLauncher);
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, (ViewGroup) null);
                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle(R.string.title_choose_image_provider);
                    dialogBuilder.setView(view);
                    dialogBuilder.setOnCancelListener(new ChooserCancelListener(chooser));
                    dialogBuilder.setNegativeButton(R.string.action_cancel, new ChooserNegativeListener(chooser));
                    dialogBuilder.setOnDismissListener(new ChooserDismissListener());
                    AlertDialog dialog = dialogBuilder.show();
                    view.findViewById(R.id.lytCameraPick).setOnClickListener(new CameraPickClickListener(chooser, dialog));
                    view.findViewById(R.id.lytGalleryPick).setOnClickListener(new GalleryPickClickListener(chooser, dialog));
                } else {
                    // The built intent goes to CameraIntentLauncher, which tags it with 101 and
                    // launches it through cameraLauncher.
                    cameraIntentLauncher.invoke(builder.createIntent());
                }
            }

            @Override
            public final void onGalleryClick() {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("REQUEST_CODE", 102);
                // Multiple selection is allowed, so results can arrive as ClipData, which
                // loadBitmapFromIntent handles.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                galleryLauncher.launch(intent);
            }
        });
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so thrown passes through unchanged. The RuntimeException
        // return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
