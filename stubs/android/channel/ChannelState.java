// Stand-in for Pusher's ChannelState enum under the name the dispatchers use: the states they set, as Pusher's values.
package channel;

public final class ChannelState {
    private ChannelState() {
    }

    public static final com.pusher.client.channel.ChannelState SUBSCRIBE_SENT = com.pusher.client.channel.ChannelState.SUBSCRIBE_SENT;
    public static final com.pusher.client.channel.ChannelState FAILED = com.pusher.client.channel.ChannelState.FAILED;
}
