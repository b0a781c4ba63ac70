/*
 * Registers one process-wide connectivity callback. It uses the default-network API on Android 7.0
 * and later, and a request for the internet capability on earlier releases.
 */
package app.deeplink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

public abstract class NetworkMonitor {
	
	public static boolean registered;

    @SuppressLint("MissingPermission")
	public static void register(Context context) {
		if(registered) return;
		// The flag is set before the service lookup, so a call that finds no ConnectivityManager
		// still makes every later call return early.
		registered = true;
		ConnectivityCallback callback = new ConnectivityCallback();
		Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectivityManager connectivityManager = service instanceof ConnectivityManager ? (ConnectivityManager)service : null;
		if(connectivityManager == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			connectivityManager.registerDefaultNetworkCallback(callback);
		} else {
			// Releases before Android 7.0 lack registerDefaultNetworkCallback, so an explicit
			// request for the internet capability is built instead.
			connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
		}
	}
	
}
