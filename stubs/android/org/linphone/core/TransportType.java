// Stand-in for the linphone SDK's org.linphone.core.TransportType (native SDK, not served).
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls, Dtls
}
