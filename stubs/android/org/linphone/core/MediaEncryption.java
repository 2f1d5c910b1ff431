// Stand-in for the linphone SDK's org.linphone.core.MediaEncryption (native SDK, not served).
package org.linphone.core;

public enum MediaEncryption {
    None, SRTP, ZRTP, DTLS
}
