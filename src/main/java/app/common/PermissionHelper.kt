/*
 * Wraps the AndroidX Activity Result permission contracts for one fragment or activity. The
 * constructor registers a single-permission launcher and a multi-permission launcher on that host.
 * requestPermissions keeps only the permissions not yet granted, then either reports success at
 * once or launches the multi-permission request. Either way, the answer reaches the listener
 * stored in callback as a granted flag plus the denied names.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper(
    val fragment: Fragment? = null,
    val activity: AppCompatActivity? = null
) {
    var context: Context? = null;
    @JvmField
    var callback: PermissionResultListener? = null

    /** [callback] through the getter the Java listeners call. */
    fun getCallback(): PermissionResultListener? = callback
    var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    var requestPermissionLauncher: ActivityResultLauncher<String>? = null;

    /**
     * A non-null fragment wins over the activity. requireContext throws if the fragment is not
     * attached. Registration must happen before the host reaches STARTED, so build this helper
     * while the host is being created.
     */
    init {
        var resultRegFactory: ActivityResultCaller? = fragment

        if (fragment != null) {
            this.context = fragment.requireContext()
        } else if (activity != null) {
            resultRegFactory = activity
            this.context = activity.applicationContext
        }

        resultRegFactory?.also {
            requestPermissionLauncher =
                it.registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { response -> callback?.onResult(response, emptyList()) }

            // granted is true only if every entry is true. For example, {CAMERA=true,
            // RECORD_AUDIO=false} gives false with [RECORD_AUDIO]. An empty result map gives true
            // with no denied names.
            requestPermissionsLauncher = it
                .registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
                { response ->
                    callback?.onResult(response.values.all { it }, response.filterValues { !it }.keys.toList())
                }
        }
    }

    fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context?.packageName, null)
            // The context may be the application context, which needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            context?.startActivity(it)
        }
    }

    fun requestPermissions(
        permissions: Array<String>,
        listener: PermissionResultListener
    ) {

        // Each call replaces the listener, so if requests overlap, the results go to the latest
        // listener.
        this.callback = listener

        mutableListOf<String>().apply {
            permissions.forEach { p ->
                val currentContext = context
                // With a null context, no permission counts as missing, so the listener is told
                // everything is granted.
                if (currentContext != null &&
                    ContextCompat.checkSelfPermission(currentContext, p) != PackageManager.PERMISSION_GRANTED
                ) {
                    add(p)
                }
            }
        }.also { missingPermissions ->

            if (missingPermissions.isEmpty()) {
                listener.onResult(true, emptyList())
            } else {
                // If no host was given, the launcher is null and the listener is never called.
                requestPermissionsLauncher?.launch(missingPermissions.toTypedArray())
            }
        }
    }

    interface PermissionResultListener {
        fun onResult(granted: Boolean, deniedList: List<String>)
    }
}
