// Stand-in for Pusher's WebSocketConnection under the name the dispatchers use (the library keeps its state private):
// state is the connection's state; send hands the message on to Pusher's connection.
package websocket;

import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.impl.InternalConnection;

public class WebSocketConnection {
    public final InternalConnection connection;
    public volatile ConnectionState state = ConnectionState.DISCONNECTED;

    public WebSocketConnection(InternalConnection connection) {
        this.connection = connection;
    }

    public void send(String message) {
        connection.sendMessage(message);
    }
}
