// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name the decompiled code uses: f is element.
package yc;

public final class u_2<T> {
    public T f;
}
