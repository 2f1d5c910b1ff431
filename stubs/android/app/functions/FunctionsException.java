// Stand-in for Firebase Functions' FirebaseFunctionsException under the name CallbackRouter uses, with the code as the field
// it reads; the callable stand-in fails with it. It is also t8.i_2, the name ListenerAdapter catches it under.
package app.functions;

import com.google.firebase.functions.FirebaseFunctionsException;

public final class FunctionsException extends t8.i_2 {
    private static final long serialVersionUID = 1L;

    public final Code code;

    public FunctionsException(Code code, String message, Object details) {
        super(code, message, details);
        this.code = code;
    }
}
