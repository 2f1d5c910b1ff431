package agora.helper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import net.lorvabex.professionals.R;

import app.databinding.HomeLayoutBinding;

/**
 * Holds the Agora engine of one video call: it joins the channel with the server's token, draws the
 * local preview and the remote user, and leaves the channel. Passed between the call screen and
 * the e-prescription screens as "agoraHelper"; within the process the Bundle keeps this same
 * object, so the running engine goes with it.
 */
public final class AgoraHelper implements Parcelable {

    public final String tag = "AgoraHelper";

    public Context context;
    public RtcEngine rtcEngine;
    public HomeLayoutBinding binding;
    public String channel;
    public String token;
    public int remoteUid;

    /** The container of the remote user's video; the e-prescription screen may move it there. */
    public ViewGroup containerRemote;
    public SurfaceView remoteSurfaceView;
    public View localVideoView;
    public View remoteVideoView;

    public AgoraHelper(Context context, HomeLayoutBinding binding, String channel, String token) {
        this.context = context;
        this.binding = binding;
        this.channel = channel;
        this.token = token;
        if (binding != null) {
            this.containerRemote = binding.overlayFrame;
        }
    }

    /**
     * Creates the engine, starts the local preview in the binding's frameLayout and joins the
     * channel; the handler gets the join and the other user's events.
     */
    public void joinChannel(IRtcEngineEventHandler handler) {
        try {
            rtcEngine = RtcEngine.create(context, context.getString(R.string.agora_app_id), handler);
        } catch (Exception e) {
            Log.e(tag, "joinChannel: " + e.getMessage());
            return;
        }
        rtcEngine.enableVideo();
        SurfaceView localView = new SurfaceView(context);
        binding.frameLayout.addView(localView);
        localVideoView = localView;
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
        rtcEngine.joinChannel(token, channel, "", 0);
    }

    /** Draws the remote user's video in containerRemote. */
    public void setRemoteUid(int uid) {
        remoteUid = uid;
        if (rtcEngine == null || containerRemote == null) {
            return;
        }
        if (remoteSurfaceView != null) {
            containerRemote.removeView(remoteSurfaceView);
        }
        remoteSurfaceView = new SurfaceView(context);
        containerRemote.addView(remoteSurfaceView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteVideoView = remoteSurfaceView;
        remoteVideoView.setVisibility(View.VISIBLE);
    }

    public void leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /** Leaves the channel and releases the engine. */
    public void endCall() {
        leaveChannel();
        RtcEngine.destroy();
        rtcEngine = null;
    }

    /**
     * Agora network quality (0 unknown, 1 excellent ... 5 very bad, 6 down) as a signal level
     * from 0 (none) to 4 (full).
     */
    public int getSignalLevel(int quality) {
        switch (quality) {
            case 1:
                return 4;
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
            case 5:
                return 1;
            default:
                return 0;
        }
    }

    /** Colour of the signal icon for a level of getSignalLevel. */
    public static int signalColor(int level) {
        if (level >= 3) {
            return R.color.color_green;
        }
        if (level == 2) {
            return R.color.color_blue;
        }
        return R.color.color_light_red;
    }

    /** Text of the signal label for a level of getSignalLevel. */
    public static int signalLabel(int level) {
        switch (level) {
            case 4:
                return R.string.label_signal_excellent;
            case 3:
                return R.string.label_signal_good;
            case 2:
                return R.string.label_signal_poor;
            case 1:
                return R.string.label_signal_bad;
            default:
                return R.string.label_signal_none;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(channel);
        parcel.writeString(token);
        parcel.writeInt(remoteUid);
    }

    public static final Parcelable.Creator<AgoraHelper> CREATOR = new Parcelable.Creator<AgoraHelper>() {
        @Override
        public AgoraHelper createFromParcel(Parcel parcel) {
            AgoraHelper helper = new AgoraHelper(null, null, parcel.readString(), parcel.readString());
            helper.remoteUid = parcel.readInt();
            return helper;
        }

        @Override
        public AgoraHelper[] newArray(int size) {
            return new AgoraHelper[size];
        }
    };
}
