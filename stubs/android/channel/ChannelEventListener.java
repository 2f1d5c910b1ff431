// Stand-in for Pusher's ChannelEventListener under the name the dispatchers use.
package channel;

public interface ChannelEventListener extends com.pusher.client.channel.ChannelEventListener {
}
