package logging

import timber.log.Timber

/**
 * The app's debug logger: each message goes to Timber, so it shows only where a tree is planted.
 */
object AppLogger {

    /** The logger itself, the name some callers reach it by (AppLogger.logger.log). */
    @JvmStatic
    val logger: AppLogger
        get() = this

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    /** [log] under the name the share-code observer writes with. */
    fun write(message: String) = log(message)
}
