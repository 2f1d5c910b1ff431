package helpers;

import resource.ApiResource;

/**
 * Case numbers of the resource status for the e-prescription result observers, in the order
 * their branches take them: 0 success, 1 error, 2 loading, 3 local error, 4 session expired.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int ordinal(ApiResource.Status status) {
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
                return 4;
        }
    }

    public static int statusCode(ApiResource.Status status) {
        return ordinal(status);
    }
}
