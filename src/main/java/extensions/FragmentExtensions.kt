package extensions

import androidx.fragment.app.Fragment
import app.filters.CoroutineLauncher

/** Opens [fragment] in the activity's container under [tag], on the back stack when [addToBackStack]. */
fun Fragment.navigate(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
    CoroutineLauncher.replaceFragment(this, fragment, tag, addToBackStack)
}
