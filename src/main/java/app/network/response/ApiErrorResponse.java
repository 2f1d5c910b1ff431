/*
 * Carries a failed API result as an error message plus optional extra data, with value equality
 * over both fields. The one-argument constructor leaves the data null.
 */
package app.network.response;

import kotlin.jvm.internal.Intrinsics;


public final class ApiErrorResponse<T> extends ApiResult<T> {

    public final String errorMessage;

    public final String errorData;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApiErrorResponse(errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", errorData=");
        builder.append(this.errorData);
        builder.append(')');
        return builder.toString();
    }

    /**
     * errorMessage must be non-null or hashCode throws, while a null errorData adds 0. For
     * example, message "a" with no data gives 97 * 31 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        int messageHash = this.errorMessage.hashCode();
        int result = messageHash * 31 + (this.errorData == null ? 0 : this.errorData.hashCode());
        return result;
    }

    /**
     * Equal only to another ApiErrorResponse with an equal message and equal data. The type
     * argument T plays no part, so results of different T can be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiErrorResponse)) {
            return false;
        } else {
            ApiErrorResponse otherResponse = (ApiErrorResponse) other;
            if (!Intrinsics.areEqual(this.errorMessage, otherResponse.errorMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.errorData, otherResponse.errorData);
            }
        }
    }

    public ApiErrorResponse(String errorMessage, String errorData) {
        super();
        this.errorMessage = errorMessage;
        this.errorData = errorData;
    }

    public ApiErrorResponse(String errorMessage) {
        this(errorMessage, (String) null);
    }
}
