// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not on Maven Central): one value.
package com.google.firebase.remoteconfig;

import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return FirebaseRemoteConfig.TRUE_VALUES.contains(value.toLowerCase(java.util.Locale.ROOT));
    }

    public byte[] asByteArray() {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
