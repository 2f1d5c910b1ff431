// Stand-in for Java-WebSocket's org.java_websocket.WebSocketImpl under the name the dispatchers use (its draft and
// role are private there): draft makes the frames, role is 1 for a client, sendFrames hands them on to the socket.
package wsclient;

import java.util.Collection;

import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;

public final class WebSocketImpl {
    public final org.java_websocket.WebSocketImpl socket;
    public final Draft draft;
    public final int role;

    public WebSocketImpl(org.java_websocket.WebSocketImpl socket) {
        this.socket = socket;
        this.draft = socket.getDraft();
        this.role = draft.getRole() == org.java_websocket.enums.Role.CLIENT ? 1 : 0;
    }

    public void sendFrames(Collection<Framedata> frames) {
        socket.sendFrame(frames);
    }
}
