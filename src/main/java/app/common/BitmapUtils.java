/*
 * Loads images from content URIs, turns them upright from their EXIF orientation, resizes them to
 * fit a bounding box and writes them out as JPEG files. A usual path is loadSampledBitmap or
 * loadBitmap, then fixOrientation, which may call rotateBitmap, then scaleBitmap. The methods
 * share no state. Both save methods write at quality 100 and only print write errors.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.exifinterface.media.ExifInterface;

public final class BitmapUtils {
    /**
     * Returns null for a null uri, when the descriptor cannot be opened (this case is logged), or
     * when BitmapFactory yields null.
     */
    public static Bitmap loadSampledBitmap(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("Q#_image", options.inSampleSize + " file descriptor: " + e.toString());
        }
        if (fileDescriptor != null) {
            try {
                return BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
            } finally {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e("Q#_image", options.inSampleSize + " sample method bitmap null");
        return null;
    }

    public static Bitmap loadBitmap(ContentResolver contentResolver, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        // Below API 28 the MediaStore call is used; from 28 on, ImageDecoder decodes the content
        // URI.
        if (Build.VERSION.SDK_INT < 28) {
            return MediaStore.Images.Media.getBitmap(contentResolver, uri);
        }
        Log.d("content_resolve", String.valueOf(contentResolver));
        Log.d("file_uri", String.valueOf(uri));
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri));
    }

    public static Bitmap rotateBitmap(Bitmap source, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The source is recycled here, so callers must not use the bitmap they passed in
        // afterwards.
        source.recycle();
        return rotatedBitmap;
    }

    public static Bitmap fixOrientation(ContentResolver contentResolver, Bitmap bitmap, Uri uri) throws IOException {
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            // Above API 23 the EXIF data is read from the opened stream; at 23 and below it is
            // read from the URI's path. Any other orientation value, including the mirrored ones,
            // returns the bitmap unchanged, and when a rotation happens the input bitmap is
            // recycled.
            ExifInterface exifReader = Build.VERSION.SDK_INT > 23 ? new ExifInterface(inputStream) : new ExifInterface(uri.getPath());
            // A missing or unreadable tag counts as 1 (normal).
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees
            return orientation != 3 ? orientation != 6 ? orientation != 8 ? bitmap : rotateBitmap(bitmap, 270) : rotateBitmap(bitmap, 90) : rotateBitmap(bitmap, 180);
        }
    }

    public static String saveTempImage(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir().toString() + "/images");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name never changes, so each call replaces the previous temp image, and the path is
        // returned even if writing failed.
        File file2 = new File(file, "tmp.jpg");
        if (file2.exists()) {
            file2.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file2.getPath();
    }

    // Shrinks the shorter side so the aspect ratio is kept within the given bounds
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.v("Pictures", "Width and height are " + width + "--" + height);
        // Example with bounds 1000 and 1000: 2000x1000 gives 1000x500, and 1000x3000 gives
        // 333x1000. A square image keeps both bounds, and a smaller image is scaled up, so 500x250
        // gives 1000x500.
        if (width > height) {
            i2 = (int) (height / ((float) width / i));
        } else if (height > width) {
            i = (int) (width / ((float) height / i2));
        }
        Log.v("Pictures", "after scaling Width and height are " + i + "--" + i2);
        return Bitmap.createScaledBitmap(bitmap, i, i2, true);
    }

    public static void saveToGallery(Context context, Bitmap bitmap, int i, int i2, String str) {
        // Example: prefix "scan" with 800 and 600 gives "scan800_600", then the current
        // milliseconds, then ".jpeg".
        String str2 = str + i + "_" + i2 + System.currentTimeMillis() + ".jpeg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/DocTime");
        // Nothing is written or broadcast when the folder is missing and cannot be created.
        if (file.exists() || file.mkdirs()) {
            File file2 = new File(file, str2);
            String absolutePath = file2.getAbsolutePath();
            try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The media-scanner broadcast makes the file show up in the gallery; it is sent even
            // when compressing failed.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(absolutePath)));
            context.sendBroadcast(intent);
        }
    }
}
