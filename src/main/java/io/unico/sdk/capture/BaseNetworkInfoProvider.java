/*
 * Holds a Context for subclasses and gives them its ConnectivityManager. Each subclass computes
 * the three network readings: IP address, downstream bandwidth and connection type. Any of these
 * readings may be null.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.net.ConnectivityManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The network facts a provider reports, read through the context's connectivity service.
 */
public abstract class BaseNetworkInfoProvider {

    @NotNull
    private final Context context;

    protected BaseNetworkInfoProvider(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    protected final ConnectivityManager getConnectivityManager() {
        // Looks the service up again on every call, because only the context is stored.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Nullable
    public abstract String getIpAddress();

    @Nullable
    public abstract String getDownstreamBandwidth();

    @Nullable
    public abstract String getConnectionType();
}
