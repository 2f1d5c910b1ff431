package app.navigation

import androidx.fragment.app.Fragment

/**
 * Back navigation for screens shown on the activity's fragment container with addToBackStack.
 */
object FragmentNavigation {

    /**
     * Leaves the screen by popping the back stack entry it was added with. Skipped once the state
     * is saved, when popping would throw.
     */
    @JvmStatic
    fun goBack(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        if (!manager.isStateSaved) {
            manager.popBackStack()
        }
    }
}
