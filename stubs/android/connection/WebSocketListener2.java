// Stand-in for Pusher's connection event listener under the name the dispatchers use.
package connection;

public interface WebSocketListener2 extends com.pusher.client.connection.ConnectionEventListener {
}
