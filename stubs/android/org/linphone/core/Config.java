// Stand-in for the linphone SDK's org.linphone.core.Config (native SDK, not served).
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

/** The core's "section/key" settings. */
public class Config {
    private final Map<String, Boolean> bools = new HashMap<>();

    public void setBool(String section, String key, boolean value) {
        bools.put(section + "/" + key, value);
    }

    public boolean getBool(String section, String key, boolean defaultValue) {
        Boolean value = bools.get(section + "/" + key);
        return value != null ? value : defaultValue;
    }
}
