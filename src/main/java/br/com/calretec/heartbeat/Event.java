package br.com.calretec.heartbeat;

import android.content.Context;
import android.util.Log;

import br.com.calretec.config.RequestParams;
import br.com.calretec.http.HttpRequester;

/**
 * One event for the heartbeat server: its parameters are gathered with addParameter and sendEvent
 * posts them, as RequestParams' query string, to "event" under the environment's folder, on a
 * background thread.
 */
public class Event {
    private static final String TAG = "Heartbeat";
    private final RequestParams params = new RequestParams();

    public Event(Context context) {
        params.setAppId(context.getPackageName());
        params.setPlatform("android");
    }

    public void addParameter(String key, String value) {
        params.setParam(key, value);
    }

    public void sendEvent() {
        String url = Heartbeat.environmentUrl();
        if (url == null) {
            Log.w(TAG, "no heartbeat server configured (" + Heartbeat.BASE_URL_PROPERTY + ")");
            return;
        }
        final String target = url + "event";
        final String body = params.toQueryString();
        new Thread(() -> {
            int status = new HttpRequester().postForm(target, body);
            if (status < 200 || status >= 300) Log.w(TAG, "event not accepted: " + status);
        }).start();
    }
}
