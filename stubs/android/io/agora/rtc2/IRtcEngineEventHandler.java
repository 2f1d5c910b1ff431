// Stand-in for Agora RTC SDK's io.agora.rtc2.IRtcEngineEventHandler (native SDK not served): the callbacks the app overrides.
package io.agora.rtc2;

/**
 * Receives the engine's events. The stand-in engine reports the local join and leave it is asked
 * for; remote users, quality and audio states come only from a real media server.
 */
public abstract class IRtcEngineEventHandler {

    /** Call statistics given with onLeaveChannel. */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onError(int err) {
    }
}
