package resource

/**
 * The state of one API call as its observers see it: the status, the data (on success, or the
 * error payload) and the message.
 */
open class ApiResource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String? = null
) {
    /** A failed call: the server's message with its error payload. */
    constructor(message: String?, data: T?) : this(Status.ERROR, data, message)

    /** In the order the status's position is read in (0 success, 1 error, 2 loading, 3 and 4 other failures). */
    enum class Status { SUCCESS, ERROR, LOADING, LOCAL_ERROR, SESSION_EXPIRED }

    /** The status as the banner dialog reads it: 1 success, 2 loading, -1 any failure. */
    val requestStatus: Int
        get() = when (status) {
            Status.SUCCESS -> 1
            Status.LOADING -> 2
            else -> -1
        }

    /** The data of a successful call, else null. */
    val requestSuccess: T?
        get() = if (status == Status.SUCCESS) data else null

    override fun toString(): String = "ApiResource(status=$status, data=$data, message=$message)"
}
