// Stand-in for kotlinx.coroutines.CoroutineScope under the name the decompiled code uses.
package eventloop;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
