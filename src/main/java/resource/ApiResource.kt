package resource

/**
 * The state of one API call as its observers see it: the status, the data (on success, or the
 * error payload) and the message.
 */
class ApiResource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String? = null
) {
    /** A failed call: the server's message with its error payload. */
    constructor(message: String?, data: T?) : this(Status.ERROR, data, message)

    enum class Status { SUCCESS, LOADING, ERROR, LOCAL_ERROR, SESSION_EXPIRED }

    override fun toString(): String = "ApiResource(status=$status, data=$data, message=$message)"
}
