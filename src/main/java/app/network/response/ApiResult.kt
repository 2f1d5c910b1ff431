package app.network.response

/**
 * Abstract rather than sealed: its subtypes are Java classes, which cannot extend a Kotlin sealed
 * class.
 */
abstract class ApiResult<T>
