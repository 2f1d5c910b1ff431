// Stand-in for Pusher's ChannelManager under the name the dispatchers use (the library keeps its fields private):
// connection is the socket connection, channels the subscribed channels by name, dispatcher the event thread.
package channelimpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelManager {
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "pusher-events");
        thread.setDaemon(true);
        return thread;
    });

    public Object connection;
    public final Map<String, ChannelImpl> channels = new ConcurrentHashMap<>();
    public final Dispatcher dispatcher = EVENTS::execute;

    public interface Dispatcher {
        void post(Runnable task);
    }
}
