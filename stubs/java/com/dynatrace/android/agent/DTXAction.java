// Stand-in for the Dynatrace APM agent's user action: a name, a request tag and the values reported on it.
package com.dynatrace.android.agent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class DTXAction {
    private final String name;
    private final String requestTag = UUID.randomUUID().toString();
    private final Map<String, String> values = new LinkedHashMap<>();
    private boolean left;

    DTXAction(String name) {
        this.name = name;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void reportValue(String key, String value) {
        values.put(key, value);
    }

    public void leaveAction() {
        left = true;
    }

    boolean isLeft() {
        return left;
    }
}
