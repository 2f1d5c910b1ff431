package app.common

/**
 * Fills a translated format text (with %s style placeholders) with its arguments.
 */
object StringUtils {

    /** Null when there is no format text to fill. */
    @JvmStatic
    fun formatString(format: String?, vararg args: Any?): String? =
        format?.let { String.format(it, *args) }
}
