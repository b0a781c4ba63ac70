/*
 * Static accessors that each return one android.os.Build field describing the device or its build,
 * read directly on every call with no caching or shared state.
 */
package LanleRex;

import android.os.Build;

public class DeviceInfo2 {

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getDevice() {
        return android.os.Build.DEVICE;
    }

    public static String getHost() {
        return android.os.Build.HOST;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getHardware() {
        return android.os.Build.HARDWARE;
    }

    public static String getProduct() {
        return android.os.Build.PRODUCT;
    }

    public static String getFingerprint() {
        return android.os.Build.FINGERPRINT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Build.SERIAL is deprecated, and recent Android releases can return a placeholder rather than
     * the real serial here.
     */
    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

}
