package app.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's small extension helpers as its Java and Kotlin callers reach them: the coroutine
 * launcher in its defaults form, the parent's layout inflater and the fragment-stack helpers.
 */
object CoroutineLauncher {

    /**
     * `launch` with the defaults form of its callers: bit 1 of [mask] takes the default context,
     * bit 2 the default start; [start] is the ordinal of [CoroutineStart] otherwise.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        return scope.launch(ctx, st, block as suspend CoroutineScope.() -> Unit)
    }

    /** Puts [fragment] into the host activity's container under [tag], on the back stack when [addToBackStack]. */
    @JvmStatic
    fun launch(host: Fragment, fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        replaceFragment(host, fragment, tag, addToBackStack)
    }

    @JvmStatic
    fun replaceFragment(host: Fragment, fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        val activity = host.activity ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(net.lorvabex.professionals.R.id.fragment_container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Takes the host's screen off the activity's stack. */
    @JvmStatic
    fun dismissFragment(host: Fragment) {
        val activity = host.activity ?: return
        activity.supportFragmentManager.popBackStack()
    }

    /** A selection made on the host's screen closes it. */
    @JvmStatic
    fun handleEvent(host: Fragment) {
        dismissFragment(host)
    }

    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    @JvmStatic
    fun formatNote(text: String): String = text.trim()

    @JvmStatic
    fun toDisplayText(text: String): String = text.trim()
}
