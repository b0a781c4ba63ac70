/*
 * Reads device network state: the Wi-Fi IPv4 address as a dotted string, the MAC address of the
 * wlan0 interface as colon-separated hex, and whether an active network is connected or
 * connecting.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import java.math.BigInteger
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.util.Collections

// get the current IP address
fun Context.getIpAddress(): String {
    val wm = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val ipAddress = wm.connectionInfo.ipAddress
    val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()

    try {
        // Get the InetAddress from the IP byte array
        val inetAddress = InetAddress.getByAddress(ipByteArray)

        // Get the IP address string from the InetAddress
        val ipAddressString = inetAddress.hostAddress

        // The address comes in reversed octet order, so the parts are put back in order
        return ipAddressString.split(".").toMutableList().reversed().toTypedArray().map { "$it." }.reduce { a, b ->
            a + b
        }.dropLast(1)
    } catch (e: UnknownHostException) {
        e.printStackTrace()
    }

    // An empty string is returned whenever the byte array could not form an address.
    return ""
}

// get the current MAC address
fun getMacAddress(): String? {
    try {
        val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in all) {
            // Only the interface named wlan0 (case-insensitive) is used, and the first match
            // returns.
            if (!nif.name.equals("wlan0", ignoreCase = true)) {
                continue
            }

            // An interface without a hardware address ends the search with null.
            val macBytes: ByteArray = nif.hardwareAddress ?: return null

            val macAddress = StringBuilder()
            for (b in macBytes) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff". Single digits are padded, turning "a" into "0a".
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                macAddress.append("$hex:")
            }

            // This removes the trailing colon added after the last byte.
            if (macAddress.isNotEmpty()) {
                macAddress.deleteCharAt(macAddress.length - 1)
            }
            return macAddress.toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun Context.isConnected(): Boolean {
    val connectivityManager = this.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

    // A missing active network compares as null, so the result is false.
    return activeNetwork?.isConnectedOrConnecting == true
}
