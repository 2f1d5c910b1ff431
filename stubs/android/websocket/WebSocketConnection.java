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

    /** The socket client, whose engine frames what is sent (set when the socket is open). */
    public final Client client = new Client();

    public static final class Client {
        public wsclient.WebSocketImpl engine;
    }

    /** An error of the socket: logged with its message, code and exception. */
    public void reportError(String message, String code, Exception e) {
        android.util.Log.e("WebSocketConnection", message + (code != null ? " (" + code + ")" : ""), e);
    }

    public void send(String message) {
        connection.sendMessage(message);
    }
}
