package app.events;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public final class Event<T> {

    public boolean handled;
    public T content;

    /**
     * Creates a new Event wrapping {@code Boolean.TRUE}.
     */
    @SuppressWarnings("unchecked")
    public Event() {
        Boolean value = Boolean.TRUE;
        // A new event starts unhandled, so the first observer to receive it gets its content.
        handled = false;
        if (value != null) {
            content = (T) value;
        } else {
            throw new IllegalArgumentException("null values in Event are not allowed.");
        }
    }
}
