package extensions

import android.view.View

/** Shows the view: sets it VISIBLE, so it takes its place in the layout again. */
fun View.visible() {
    visibility = View.VISIBLE
}
