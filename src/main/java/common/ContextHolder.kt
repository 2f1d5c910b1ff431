package common

import android.content.Context

/**
 * Holds the application context for the view models that are built with it.
 */
class ContextHolder(val context: Context)
