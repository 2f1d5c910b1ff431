package flow

import app.api.flow.FlowableCallAdapterFactory
import app.api.flow.SingleCallAdapterFactory
import app.network.response.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets Retrofit interface methods return Flow: Flow<ApiResult<T>> gets every outcome as a value
 * (flowCallFlow), any other Flow<T> gets the bodies (bodyCallFlow).
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(flowType) == ApiResult::class.java) {
            val resultType = getParameterUpperBound(0, flowType as ParameterizedType)
            return FlowableCallAdapterFactory<Any>(resultType)
        }
        return SingleCallAdapterFactory<Any>(flowType)
    }
}
