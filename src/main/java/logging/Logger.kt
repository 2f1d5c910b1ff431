package logging

/**
 * The app logger under the name the investigation screen writes with: a format and its arguments,
 * formatted and handed to [AppLogger].
 */
class Logger {
    companion object {
        fun log(format: String, vararg args: Any?) {
            AppLogger.log(String.format(format, *args))
        }
    }
}
