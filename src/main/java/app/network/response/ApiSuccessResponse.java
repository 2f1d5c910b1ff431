/*
 * Wraps a successful API result's body; its equality, hash and text all come from that body.
 */
package app.network.response;

import kotlin.jvm.internal.Intrinsics;


public final  class ApiSuccessResponse<T> extends ApiResult<T> {
    public final T body;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApiSuccessResponse(body=");
        builder.append(this.body);
        builder.append(')');
        return builder.toString();
    }

    /**
     * A null body hashes to 0 and equals any other success response whose body is null.
     */
    @Override
    public int hashCode() {
        Object value = this.body;
        return value == null ? 0 : value.hashCode();
    }

    /**
     * The generic type is erased at runtime, so only the body values decide equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiSuccessResponse)) {
            return false;
        } else {
            ApiSuccessResponse otherResponse = (ApiSuccessResponse) other;
            return Intrinsics.areEqual(this.body, otherResponse.body);
        }
    }

    public ApiSuccessResponse(T body) {
        super();
        this.body = body;
    }
}
