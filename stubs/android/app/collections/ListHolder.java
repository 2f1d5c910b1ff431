// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (a captured local a lambda writes) under the name the decompiled code uses.
package app.collections;

public final class ListHolder<T> {
    public T element;
}
