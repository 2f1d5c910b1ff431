/*
 * A result variant that carries no data and adds no behavior.
 */
package app.network.response;

public final class EmptyApiResponse<T> extends ApiResult<T> {
    public EmptyApiResponse() {
        super();
    }
}
