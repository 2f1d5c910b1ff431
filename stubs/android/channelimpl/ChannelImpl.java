// Stand-in for Pusher's ChannelImpl under the name the dispatchers use: toSubscriptionMessage() is toSubscribeMessage.
package channelimpl;

import com.pusher.client.util.Factory;

public class ChannelImpl extends com.pusher.client.channel.impl.ChannelImpl {
    public ChannelImpl(String channelName, Factory factory) {
        super(channelName, factory);
    }

    public String toSubscriptionMessage() {
        return toSubscribeMessage();
    }
}
