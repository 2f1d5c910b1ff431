package app.cache;

import android.content.Context;

import java.io.File;

/** Clears the files the app keeps in its cache folder. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Deletes everything below the app's cache folder; the folder itself stays. */
    public static void clear(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
