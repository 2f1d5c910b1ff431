package app.common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * A picked file as a File the upload code can send: a file uri is the file itself; a content uri
 * (gallery, documents) is copied into the app's cache folder under its display name.
 */
object FileUtil {

    @JvmStatic
    fun getFile(context: Context, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") {
            return File(uri.path!!)
        }
        val target = File(context.cacheDir, displayName(context, uri) ?: "upload_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri)!!.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
        return target
    }

    /** The same as [getFile], under the name the profile picture upload uses. */
    @JvmStatic
    fun fromUri(context: Context?, uri: Uri): File = getFile(context!!, uri)

    /** The same as [getFile], under the name the attachment picker uses. */
    @JvmStatic
    fun resolveFile(context: Context?, uri: Uri): File = getFile(context!!, uri)

    private fun displayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A name with a path separator would leave the cache folder.
                return cursor.getString(0)?.substringAfterLast('/')
            }
        }
        return null
    }
}
