// Stand-in for Firebase Functions' FirebaseFunctionsException under an obfuscated name: f is its code, whose type is a_2.
package t8;

import com.google.firebase.functions.FirebaseFunctionsException;

public class i_2 extends FirebaseFunctionsException {
    private static final long serialVersionUID = 1L;

    public final a_2 f;

    protected i_2(Code code, String message, Object details) {
        super(code, message, details);
        this.f = new a_2(code);
    }

    /** FirebaseFunctionsException.Code under its obfuscated name. */
    public static final class a_2 {
        public final Code code;

        public a_2(Code code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }
}
