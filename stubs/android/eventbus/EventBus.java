// Stand-in for org.greenrobot.eventbus.EventBus under the name the decompiled observers use: getDefault() is the library's default bus.
package eventbus;

public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
