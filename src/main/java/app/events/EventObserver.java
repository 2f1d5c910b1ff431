package app.events;

import androidx.lifecycle.Observer;

/**
 * An Observer for Events, simplifying the pattern of checking if the Event's content has
 * already been handled.
 *
 * The listener is *only* called if the Event's content has not been handled.
 */
public final class EventObserver<T> implements Observer {

    public final OnEventListener<T> listener;

    /**
     * Creates a new observer to the Event.
     * @param listener The listener to call when the event is not handled.
     */
    public EventObserver(OnEventListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object obj) {
        Event<T> event = (Event) obj;
        if (event != null) {
            Object content;
            // The event is marked handled before delivery, so its content reaches a listener at
            // most once, even when LiveData redelivers the last value to a new observer.
            if (event.handled) {
                content = null;
            } else {
                event.handled = true;
                content = event.content;
            }
            if (content != null) {
                this.listener.onFlagChanged((T) content);
            }
        }
    }

    public interface OnEventListener<T> {
        void onFlagChanged(T content);
    }
}
