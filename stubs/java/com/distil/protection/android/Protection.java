// Stand-in for the anti-bot SDK (com.distil.protection), which no registry serves: hands out a configured token, no challenge.
package com.distil.protection.android;

import android.content.Context;
import com.distil.protection.model.NetworkFailureException;
import java.net.URL;
import java.util.concurrent.Executor;

public class Protection {

    /** System property holding the token to hand out; unset means the token call fails. */
    public static final String TOKEN_PROPERTY = "com.distil.protection.token";

    public interface TokenCallback {
        void onToken(String token);
    }

    public interface FailureCallback {
        void onFailure(NetworkFailureException exception);
    }

    private final URL challengeUrl;

    private Protection(URL challengeUrl) {
        this.challengeUrl = challengeUrl;
    }

    public static Protection protection(Context context, URL challengeUrl) {
        if (context == null || challengeUrl == null) {
            throw new IllegalArgumentException("context and challenge URL are required");
        }
        return new Protection(challengeUrl);
    }

    public void getToken(TokenCallback onSuccess, FailureCallback onFailure, Executor executor) {
        executor.execute(() -> {
            String token = System.getProperty(TOKEN_PROPERTY);
            if (token == null || token.isEmpty()) {
                onFailure.onFailure(new NetworkFailureException("No token for " + challengeUrl.getHost()));
            } else {
                onSuccess.onToken(token);
            }
        });
    }
}
