// Stand-in for org.greenrobot.eventbus.EventBus under the name the decompiled code uses: b() is getDefault, f posts, j registers, l unregisters; each hands on to the library's default bus.
package ak;

import org.greenrobot.eventbus.EventBus;

public final class b_2 {
    private static final b_2 DEFAULT = new b_2(EventBus.getDefault());

    private final EventBus bus;

    private b_2(EventBus bus) {
        this.bus = bus;
    }

    public static b_2 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        bus.post(event);
    }

    public void j(Object subscriber) {
        bus.register(subscriber);
    }

    public void l(Object subscriber) {
        bus.unregister(subscriber);
    }
}
