// Stand-in for DataTransport's LogEventDropped (final there) under the name CallbackRouter uses: its Reason is the library's.
package app.events;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEvent {
    private DroppedEvent() {
    }

    public static final class Reason {
        public static final LogEventDropped.Reason MESSAGE_TOO_OLD = LogEventDropped.Reason.MESSAGE_TOO_OLD;

        private Reason() {
        }
    }
}
