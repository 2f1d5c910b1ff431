// Stand-in for org.greenrobot.eventbus.EventBus under the name the decompiled code uses: getInstance() is getDefault().
package bus;

import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
