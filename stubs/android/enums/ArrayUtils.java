// Stand-in for Kotlin's $WhenMappings switch map of resource.ApiResource.Status under the name ShareCodeObserver uses: statusOf gives SUCCESS 0, ERROR 1, LOADING 2, LOCAL_ERROR 3, any other status -1.
package enums;

import resource.ApiResource;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int statusOf(ApiResource.Status status) {
        if (status == null) return -1;
        switch (status) {
            case SUCCESS:
                return 0;
            case ERROR:
                return 1;
            case LOADING:
                return 2;
            case LOCAL_ERROR:
                return 3;
            default:
                return -1;
        }
    }
}
