// Stand-in for the linphone SDK's org.linphone.core.Address (native SDK, not served).
package org.linphone.core;

/** A parsed "sip:user@domain" or "sip:domain" address with its transport. */
public class Address {
    private final String username;
    private final String domain;
    private TransportType transport = TransportType.Udp;

    Address(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public TransportType getTransport() {
        return transport;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public String asStringUriOnly() {
        return "sip:" + (username != null ? username + "@" : "") + domain;
    }

    @Override
    public String toString() {
        return asStringUriOnly();
    }
}
