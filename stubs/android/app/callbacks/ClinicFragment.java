// Stand-in for DataTransport's Uploader (api = its EventStore, cache = its ClientHealthMetricsCounter), which is not served here: an in-memory event store per Request.
package app.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ErrorCode;

import requests.Request;

public class ClinicFragment {
    public final EventStore api = new EventStore();
    public final EventStore cache = api;

    public static class EventStore {
        private final Map<Request, List<Object>> pending = new HashMap<>();
        private final Map<String, Long> dropped = new HashMap<>();

        /** Whether events wait for the request's backend. */
        public synchronized Object submitRequest(Request request) {
            List<Object> events = pending.get(request);
            return events != null && !events.isEmpty();
        }

        /** The events waiting for the request's backend. */
        public synchronized Object queryRequest(Request request) {
            List<Object> events = pending.get(request);
            return events == null ? new ArrayList<>() : new ArrayList<>(events);
        }

        /** Removes the given events once handled. */
        public synchronized void submitItems(Iterable items) {
            for (Object item : items) {
                for (List<Object> events : pending.values()) {
                    events.remove(item);
                }
            }
        }

        /** Counts dropped events per log source and reason. */
        public synchronized void markInvalid(int count, ErrorCode.Reason reason, String logSource) {
            String key = logSource + "/" + reason;
            Long before = dropped.get(key);
            dropped.put(key, (before == null ? 0L : before) + count);
        }
    }
}
