// Stand-in for the R8 values() copy of an unboxed enum under the name QueueAdapter uses: values(n) gives the n constants as their unboxed ints 1..n (ordinal + 1).
package enums;

public final class EnumValues {
    private EnumValues() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
