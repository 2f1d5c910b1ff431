/*
 * Coroutine context element that receives exceptions, looked up through Key.INSTANCE.
 * handleException declares reflective checked exceptions, so callers must catch or declare them.
 */
package eventloop;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class Key implements CoroutineContext.Key<ExceptionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
