// Stand-in for Pusher's PusherEvent under the name the dispatchers use.
package channel;

public class PusherEvent extends com.pusher.client.channel.PusherEvent {
    public PusherEvent(String eventName, String channelName, String userId, String data) {
        super(eventName, channelName, userId, data);
    }
}
