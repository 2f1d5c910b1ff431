package network

/**
 * An API failure; its Type is the kind of error, which CommonUtil.mapErrorToStatusCode turns
 * into the HTTP status code.
 */
sealed class ApiError {
    enum class Type { ValidationError, NotAcceptable, TooManyRequests }
}
