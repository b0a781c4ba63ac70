// Stand-in for the Dynatrace APM agent (com.dynatrace.android.agent), not served by any registry: it keeps the
// configuration it is started with and the user actions the app opens, and reports nothing anywhere.
package com.dynatrace.android.agent;

import android.content.Context;

import com.dynatrace.android.agent.conf.Configuration;

public final class Dynatrace {
    private static Configuration configuration;
    private static DTXAction currentAction;

    private Dynatrace() {
    }

    public static void startup(Context context, Configuration configuration) {
        Dynatrace.configuration = configuration;
    }

    public static DTXAction enterAction(String actionName) {
        currentAction = new DTXAction(actionName);
        return currentAction;
    }

    public static String getRequestTagHeader() {
        return "x-dynatrace";
    }

    public static WebRequestTiming getWebRequestTiming(String requestTag) {
        return requestTag == null ? null : new WebRequestTiming(requestTag);
    }

    /** Runs the modifier on the action the app last entered, if one is open. */
    public static void modifyUserAction(UserActionModifier modifier) {
        if (currentAction != null && !currentAction.isLeft()) {
            modifier.modify(currentAction);
        }
    }

    public interface UserActionModifier {
        void modify(DTXAction action);
    }
}
