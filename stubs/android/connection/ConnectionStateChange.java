// Stand-in for Pusher's ConnectionStateChange under the name the dispatchers use.
package connection;

import com.pusher.client.connection.ConnectionState;

public class ConnectionStateChange extends com.pusher.client.connection.ConnectionStateChange {
    public ConnectionStateChange(ConnectionState previousState, ConnectionState currentState) {
        super(previousState, currentState);
    }
}
