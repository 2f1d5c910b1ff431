// Stand-in for the linphone SDK's org.linphone.core.CallParams (native SDK, not served).
package org.linphone.core;

public class CallParams {
    private MediaEncryption mediaEncryption = MediaEncryption.None;

    public MediaEncryption getMediaEncryption() {
        return mediaEncryption;
    }

    public void setMediaEncryption(MediaEncryption mediaEncryption) {
        this.mediaEncryption = mediaEncryption;
    }
}
