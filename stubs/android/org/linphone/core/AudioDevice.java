// Stand-in for the linphone SDK's org.linphone.core.AudioDevice (native SDK, not served).
package org.linphone.core;

/** One sound card route (earpiece, speaker, Bluetooth, ...). */
public class AudioDevice {
    public enum Type {
        Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb,
        Headset, Headphones, HearingAid
    }

    private final String id;
    private final String deviceName;
    private final Type type;

    AudioDevice(String id, String deviceName, Type type) {
        this.id = id;
        this.deviceName = deviceName;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Type getType() {
        return type;
    }
}
