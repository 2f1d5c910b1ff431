// Stand-in for Firebase components' com.google.firebase.events.Event (final there) under the name the dispatchers use:
// an event's type and payload.
package events;

public final class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
