// Stand-in for the linphone SDK's org.linphone.core.Factory (native SDK, not served).
package org.linphone.core;

import android.content.Context;

/** Makes cores, credentials and addresses. */
public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm,
                                   String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }

    /** Parses "sip:user@domain" or "sip:domain" (optionally with ;params); null if it is not a SIP address. */
    public Address createAddress(String address) {
        if (address == null) return null;
        String rest = address.trim();
        if (rest.startsWith("sip:")) rest = rest.substring(4);
        else if (rest.startsWith("sips:")) rest = rest.substring(5);
        else return null;
        int params = rest.indexOf(';');
        if (params >= 0) rest = rest.substring(0, params);
        int at = rest.indexOf('@');
        String user = at >= 0 ? rest.substring(0, at) : null;
        String domain = at >= 0 ? rest.substring(at + 1) : rest;
        if (domain.isEmpty() || (user != null && user.isEmpty())) return null;
        return new Address(user, domain);
    }
}
