package eventloop;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends coroutines.CoroutineCtx.Element {
    void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class Key implements coroutines.CoroutineCtx.Key<ExceptionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
