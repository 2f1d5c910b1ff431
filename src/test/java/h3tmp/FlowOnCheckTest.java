package h3tmp;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class FlowOnCheckTest {
    @Test
    public void flowOnRuns() throws Exception {
        Flow<Integer> f = FlowKt.flowOn(FlowKt.flowOf(7), Dispatchers.getDefault());
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(f, cont));
        assertEquals(7, first);
    }
}
