// Stand-in for Firebase components' com.google.firebase.events.EventHandler under the name the dispatchers use.
package events;

public interface EventHandler {
    void handle(Event<?> event);
}
