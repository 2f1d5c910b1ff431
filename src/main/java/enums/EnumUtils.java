package enums;

import helpers.ArrayUtils;

import resource.ApiResource;

/**
 * Case numbers the e-prescription observers switch on: for a resource status the order of their
 * branches (0 success, 1 error, 2 loading, 3 local error, 4 session expired), for any other enum
 * its declaration order.
 */
public final class EnumUtils {
    private EnumUtils() {
    }

    public static int ordinal(ApiResource.Status status) {
        return ArrayUtils.ordinal(status);
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
