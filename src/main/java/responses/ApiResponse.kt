package responses

import app.network.response.ApiResult

/**
 * The result of one API call as the investigation holders keep it: one of the ApiResult outcomes
 * (success with body, empty, or error).
 */
abstract class ApiResponse<T> : ApiResult<T>()
