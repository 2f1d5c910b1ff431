// Stand-in for Kotlin's $WhenMappings switch map of resource.ApiResource.Status under the name the specialty-proof observer uses: getStatusCode gives SUCCESS 0, ERROR 1, LOADING 2, LOCAL_ERROR 3, SESSION_EXPIRED 4.
package status;

import resource.ApiResource;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int getStatusCode(ApiResource.Status status) {
        return arrays.ArrayUtils.statusOf(status);
    }
}
