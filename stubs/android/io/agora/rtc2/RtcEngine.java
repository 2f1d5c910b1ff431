// Stand-in for Agora RTC SDK's io.agora.rtc2.RtcEngine (native libraries and a device needed; not served).
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

/**
 * The members the app calls. There is no media here: the engine keeps the state it is given
 * (channel, canvases, mute, camera, speaker) and reports the local join and leave through the
 * event handler on the main thread, as the real engine does. Methods answer 0 (success) or a
 * negative error code like the SDK.
 */
public abstract class RtcEngine {

    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;
    public static final int ERR_REFUSED = -5;

    private static RtcEngine instance;

    /**
     * The appId is never read here, whereas the SDK uses it to identify the project when it
     * initialises the engine.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and handler are required");
        }
        if (instance == null) {
            instance = new LocalEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public abstract int enableVideo();

    public abstract int startPreview();

    public abstract int setupLocalVideo(VideoCanvas canvas);

    public abstract int setupRemoteVideo(VideoCanvas canvas);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int switchCamera();

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract boolean isSpeakerphoneEnabled();

    static final class LocalEngine extends RtcEngine {
        private final IRtcEngineEventHandler handler;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String channel;
        private int localUid;
        private long joinedAt;
        private VideoCanvas localCanvas;
        private VideoCanvas remoteCanvas;
        private boolean videoEnabled;
        private boolean previewing;
        private boolean audioMuted;
        private boolean frontCamera = true;
        private boolean speakerphone;

        LocalEngine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public int enableVideo() {
            videoEnabled = true;
            return 0;
        }

        @Override
        public int startPreview() {
            if (!videoEnabled) return ERR_NOT_READY;
            previewing = true;
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas canvas) {
            localCanvas = canvas;
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas canvas) {
            remoteCanvas = canvas;
            return 0;
        }

        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
            if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
            if (channel != null) return ERR_REFUSED;
            channel = channelName;
            // uid 0 asks the engine to pick one.
            localUid = optionalUid != 0 ? optionalUid : (channelName.hashCode() & 0x7fffffff) | 1;
            joinedAt = System.currentTimeMillis();
            final String joined = channel;
            final int uid = localUid;
            // elapsed is always 0 here, whereas the SDK reports the time since joinChannel was
            // called.
            main.post(() -> handler.onJoinChannelSuccess(joined, uid, 0));
            return 0;
        }

        @Override
        public int leaveChannel() {
            if (channel == null) return 0;
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            // The user count is fixed at 1, whereas the SDK reports how many users are in the
            // channel.
            stats.users = 1;
            channel = null;
            previewing = false;
            remoteCanvas = null;
            main.post(() -> handler.onLeaveChannel(stats));
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            audioMuted = muted;
            return 0;
        }

        @Override
        public int switchCamera() {
            if (!videoEnabled) return ERR_NOT_READY;
            frontCamera = !frontCamera;
            return 0;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            speakerphone = enabled;
            return 0;
        }

        @Override
        public boolean isSpeakerphoneEnabled() {
            return speakerphone;
        }
    }
}
