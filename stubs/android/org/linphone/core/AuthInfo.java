// Stand-in for the linphone SDK's org.linphone.core.AuthInfo (native SDK, not served).
package org.linphone.core;

/** SIP credentials for one user on one domain. */
public class AuthInfo {
    private final String username;
    private final String password;
    private final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }
}
