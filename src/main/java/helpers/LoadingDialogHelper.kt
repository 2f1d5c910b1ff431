package helpers

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: on every layout pass of the content view
 * the part of the window the keyboard covers is measured, and a change is reported to the
 * callback.
 */
object LoadingDialogHelper {

    /** Told the keyboard height in pixels, 0 once the keyboard is hidden. */
    interface Callback {
        fun onKeyboardHeightChanged(height: Int)
    }

    interface HeightObserver {
        fun onHeightChanged(height: Int)
    }

    interface PageListener {
        fun onItemPositionChanged(position: Int)
    }

    /** The content view and listener that show() put on the view tree, until hide() takes it off. */
    private var shown: Pair<View, ViewTreeObserver.OnGlobalLayoutListener>? = null

    /** Reports the keyboard height of activity's window to observer until hide() is called. */
    @JvmStatic
    fun show(activity: Activity, observer: HeightObserver) {
        startReporting(activity) { observer.onHeightChanged(it) }
    }

    /** Reports the keyboard height of activity's window to listener until hide() is called. */
    @JvmStatic
    fun show(activity: Activity, listener: PageListener) {
        startReporting(activity) { listener.onItemPositionChanged(it) }
    }

    /** Stops the reporting that the last show() started; does nothing when none is running. */
    @JvmStatic
    fun hide() {
        shown?.let { (content, listener) -> content.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        shown = null
    }

    private fun startReporting(activity: Activity, report: (Int) -> Unit) {
        hide()
        val content: View = activity.findViewById(android.R.id.content)
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = -1

            override fun onGlobalLayout() {
                val visible = Rect()
                content.getWindowVisibleDisplayFrame(visible)
                // What the visible frame leaves below itself of the root view, less the navigation bar, is the keyboard.
                val navigationBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    content.rootView.rootWindowInsets?.stableInsetBottom ?: 0
                } else {
                    0
                }
                val height = (content.rootView.height - visible.bottom - navigationBar).coerceAtLeast(0)
                if (height != lastHeight) {
                    lastHeight = height
                    report(height)
                }
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        shown = content to listener
    }

    /**
     * Starts reporting for activity's content view. The listener stays on the view tree as long as
     * the view does, so it ends with the activity's views.
     */
    @JvmStatic
    fun attach(activity: Activity, callback: Callback) {
        val content: View = activity.findViewById(android.R.id.content)
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = -1

            override fun onGlobalLayout() {
                val visible = Rect()
                content.getWindowVisibleDisplayFrame(visible)
                // What the visible frame leaves below itself of the root view, less the navigation bar, is the keyboard.
                val navigationBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    content.rootView.rootWindowInsets?.stableInsetBottom ?: 0
                } else {
                    0
                }
                val height = (content.rootView.height - visible.bottom - navigationBar).coerceAtLeast(0)
                if (height != lastHeight) {
                    lastHeight = height
                    callback.onKeyboardHeightChanged(height)
                }
            }
        })
    }
}
