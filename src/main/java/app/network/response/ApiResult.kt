package app.network.response

/**
 * Sealed, so a `when` over its subtypes needs no else branch.
 */
sealed class ApiResult<T>
