// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under the name SpecialtyCheckFunction extends: a bound function reference (arity, receiver, owner class, name, JVM signature).
package app.collections;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Object receiver, Class<?> owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
