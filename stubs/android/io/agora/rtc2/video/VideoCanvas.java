// Stand-in for Agora RTC SDK's io.agora.rtc2.video.VideoCanvas (native SDK not served).
package io.agora.rtc2.video;

import android.view.View;

/** Where one user's video is drawn: the view, its render mode and the user's uid. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
