// Stand-in for DataTransport's SQLiteEventStore helpers under an obfuscated name (the library keeps them private): a_2 is
// its Function (apply), b_2 an event's metadata pair (key, value).
package app.callbacks2;

public final class t_2 {
    private t_2() {
    }

    public interface a_2 {
        Object apply(Object input);
    }

    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
