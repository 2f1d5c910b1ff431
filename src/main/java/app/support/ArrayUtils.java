package app.support;

import resource.ApiResource;

/**
 * Case numbers of the resource status for CallbackRouter's observers, in the order their
 * branches take them: 0 success, 1 error, 2 loading, 3 local error, 4 session expired.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int ordinalOf(ApiResource.Status status) {
        return helpers.ArrayUtils.ordinal(status);
    }
}
