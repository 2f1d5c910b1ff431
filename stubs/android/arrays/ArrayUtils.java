// Stand-in for Kotlin's $WhenMappings switch map of resource.ApiResource.Status under the name the management-plan and investigation observers use: statusOf gives SUCCESS 0, ERROR 1, LOADING 2, LOCAL_ERROR 3, SESSION_EXPIRED 4.
package arrays;

import resource.ApiResource;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int statusOf(ApiResource.Status status) {
        return status == null ? -1 : status.ordinal();
    }

    /** The same case number under the name the investigation observer reads it by. */
    public static int ordinal(ApiResource.Status status) {
        return statusOf(status);
    }
}
