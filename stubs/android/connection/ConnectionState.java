// Stand-in for Pusher's ConnectionState enum under the name the dispatchers use: the states they compare, as Pusher's.
package connection;

public final class ConnectionState {
    private ConnectionState() {
    }

    public static final com.pusher.client.connection.ConnectionState CONNECTED = com.pusher.client.connection.ConnectionState.CONNECTED;
}
