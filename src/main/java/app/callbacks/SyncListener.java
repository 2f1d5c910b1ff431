/*
 * A callback that receives a request with an integer status, and optionally a boolean flag.
 */
package app.callbacks;

import requests.Request;

public interface SyncListener {

    void onEvent(Request req, int status);

    void onEventWithFlag(Request req, int status, boolean value);
}
