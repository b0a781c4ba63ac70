/*
 * Network callback whose availability and loss hooks only forward to the base class, adding no
 * behaviour of their own.
 */
package app.deeplink;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
		super.onAvailable(network);
	}

    @Override
    public final void onLost(Network network) {
		super.onLost(network);
	}
}
