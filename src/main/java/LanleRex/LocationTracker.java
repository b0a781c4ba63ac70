/*
 * Tracks the device position through Android's LocationManager and caches the latest coordinates,
 * altitude, accuracy and fix time in instance fields. startUpdates resolves the service and
 * provider names with decodeString, prefers GPS over network, registers this object as a listener
 * on the main looper and seeds the fields from the last known location. After that,
 * onLocationChanged refreshes the cached values, and the getters return them, re-reading
 * lastLocation when it is set. decodeString builds each name from a seed through methods loaded by
 * reflection and cached in ReflectionCache, XORing each result with xorKey. The static counters
 * flowState and flowStep are shared by every instance, and almost every method advances them
 * modulo 128.
 */
package LanleRex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import LanleRex.LocationTypes.ACCURACY;
import LanleRex.LocationTypes.PROVIDER;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

public class LocationTracker implements android.location.LocationListener {

    /**
     * Static state for decodeString only; decodeFlow and decodeStep alternate as rolling counters
     * kept modulo 128.
     */
    private static int decodeFlow;
    private static int decodeStep = 1;
    private static int flowState = 1;
    /**
     * Set once by initXorKey in the static initializer and mixed into every value decodeString
     * produces.
     */
    private static long xorKey;
    private static String className;
    /**
     * flowState and flowStep are static, so all trackers advance the same pair; the parity of each
     * new value picks which branch several methods take.
     */
    private static int flowStep;
    private LocationManager locationManager;
    /**
     * Flag for GPS status
     */
    private boolean gpsEnabled = false;
    /**
     * Flag for network status
     */
    private boolean networkEnabled = false;
    /**
     * Flag for an available provider
     */
    private boolean hasProvider = false;

    /**
     * Cached readings stay 0 until the first fix arrives from startUpdates or onLocationChanged.
     */
    private double latitude = 0;
    private double longitude = 0;
    private double altitude = 0;
    private double accuracy = 0;
    private long fixTime = 0;
    private double speed = 0;
    /**
     * Stays null until startUpdates finds an enabled provider.
     */
    private String bestProvider;
    /**
     * Label caches start empty and are overwritten on each call to their getters.
     */
    private String providerLabel = "";
    private String accuracyLabel = "";
    private Location lastLocation;
    private final Context context;

    static {
        // Runs before anything else in the class so that xorKey is in place before any call to
        // decodeString.
        initXorKey();
        className = LocationTracker.class.getName();
        int i = flowState + 125;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only stores the context; no system service is touched until startUpdates runs.
     */
    public LocationTracker(Context context) {
        this.context = context;
    }

    /**
     * Copies five fields from lastLocation but not speed. lastLocation must be non-null, or the
     * first getter call throws NullPointerException.
     */
    @SuppressLint("MissingPermission")
    public void updateFromLocation() {
        int a3 = flowStep + 49;
        flowState = a3 % 128;
        int parity = a3 % 2;
        this.latitude = this.lastLocation.getLatitude();
        this.longitude = this.lastLocation.getLongitude();
        this.fixTime = this.lastLocation.getTime();
        this.accuracy = this.lastLocation.getAccuracy();
        this.altitude = this.lastLocation.getAltitude();
        int a4 = flowState + 89;
        flowStep = a4 % 128;
        int i = a4 % 2;
    }

    @SuppressLint("MissingPermission")
    public void startUpdates() {
        int a1 = flowState + 7;
        flowStep = a1 % 128;
        int parity = a1 % 2;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] serviceOut = new Object[1];
            // The seed depends on the sign of the uptime clock. For any positive uptime it is
            // 60758 - 1 = 60757. The decoded text is the system service name passed to
            // getSystemService.
            decodeString("", 60758 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), serviceOut);
            this.locationManager = (LocationManager) this.context
                    .getSystemService(((String) serviceOut[0]).intern());
            Object[] gpsOut = new Object[1];
            decodeString("", 22852 - TextUtils.lastIndexOf("", '0'), gpsOut);
            this.gpsEnabled = this.locationManager.isProviderEnabled(((String) gpsOut[0]).intern());
            Object[] networkOut = new Object[1];
            decodeString("", 54401 - Color.argb(0, 0, 0, 0), networkOut);
            boolean isNetworkEnabled = this.locationManager.isProviderEnabled(((String) networkOut[0]).intern());
            this.networkEnabled = isNetworkEnabled;
            // GPS wins when both providers are enabled; the network branch is reached only when
            // GPS is off.
            if (this.gpsEnabled) {
                int a2 = flowState + 13;
                flowStep = a2 % 128;
                int i = a2 % 2;
                this.hasProvider = true;
                ViewConfiguration.getScrollFriction();
                Object[] providerOut = new Object[1];
                decodeString("", 22853 - Color.green(0), providerOut);
                this.bestProvider = ((String) providerOut[0]).intern();
            } else if (isNetworkEnabled) {
                this.hasProvider = true;
                ViewConfiguration.getTouchSlop();
                Object[] providerOut = new Object[1];
                decodeString("", 54401 - TextUtils.getOffsetBefore("", 0), providerOut);
                this.bestProvider = ((String) providerOut[0]).intern();
            }
            // If neither provider is enabled, bestProvider is still null. This call then throws,
            // and the catch below ends startUpdates with no listener registered.
            if (this.bestProvider.isEmpty()) {
                return;
            }
            int a3 = flowState + 79;
            flowStep = a3 % 128;
            if (a3 % 2 != 0) {
                // Requests updates at most every 1000 ms on the chosen provider. Callbacks go to
                // the main looper, so onLocationChanged runs on the UI thread. The parity of the
                // counter decides whether the minimum distance is 2 m here or 0 m in the other
                // branch.
                this.locationManager.requestLocationUpdates(this.bestProvider, 1000L, 2.0f, this, Looper.getMainLooper());
                if (this.locationManager == null) {
                    return;
                }
            } else {
                this.locationManager.requestLocationUpdates(this.bestProvider, 1000L, 0.0f, this, Looper.getMainLooper());
                if (this.locationManager == null) {
                    return;
                }
            }
            // getLastKnownLocation may return null when the provider has no cached fix.
            // updateFromLocation then throws, and the catch swallows it after the listener is
            // already registered.
            this.lastLocation = this.locationManager.getLastKnownLocation(this.bestProvider);
            updateFromLocation();
        } catch (Exception e) {
            TextUtils.indexOf("", '0', 0);
        }
    }

    /** Removes this listener from the location manager that startUpdates registered it with. */
    public void stopUpdates() {
        // Before startUpdates has assigned the manager, this does nothing.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
    }

    public String getAccuracyLabel() {
        // Age of the fix in milliseconds. While fixTime is still 0 the age is the whole epoch
        // time, so the label falls through to poor.
        long timeInMillis = Calendar.getInstance().getTimeInMillis() - this.fixTime;
        double currentAccuracy = this.accuracy;
        // Accuracy is the radius in metres reported by Location. Above 50 with a fix younger than
        // 18000 ms gives fair. For example, 80 m with a 5 s old fix is fair, and the same reading
        // 20 s old becomes poor.
        if (currentAccuracy > 50.0d) {
            int i = flowState + 99;
            flowStep = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (timeInMillis < 18000L) {
                this.accuracyLabel = ACCURACY.fair.toString();
                return this.accuracyLabel;
            }
        }
        // Below 50 m and younger than 18 s gives good. An accuracy of exactly 50 matches neither
        // test and ends as poor.
        if (currentAccuracy < 50.0d) {
            int i = flowState + 53;
            flowStep = i % 128;
            if (i % 2 != 0) {
                int i1 = 20 / 0;
                if (timeInMillis < 18000L) {
                    this.accuracyLabel = ACCURACY.good.toString();
                    return this.accuracyLabel;
                }
            } else if (timeInMillis < 18000L) {
                this.accuracyLabel = ACCURACY.good.toString();
                return this.accuracyLabel;
            }
        }
        // The fallback for stale fixes, accuracies that miss both ranges, and the exactly-50 case.
        this.accuracyLabel = ACCURACY.poor.toString();
        int i = flowStep + 63;
        flowState = i % 128;
        int i1 = i % 2;
        return this.accuracyLabel;
    }

    /**
     * Returns the cached longitude. When lastLocation is set, the value is refreshed from that
     * location first. lastLocation is assigned only in startUpdates, so it is that snapshot rather
     * than the newest onLocationChanged fix.
     */
    public double getLongitude() {
        int i = flowStep + 105;
        flowState = i % 128;
        if (i % 2 == 0) {
            Location location = this.lastLocation;
            int i1 = 62 / 0;
            if (location == null) {
                return this.longitude;
            }
        } else if (this.lastLocation == null) {
            return this.longitude;
        }
        this.longitude = this.lastLocation.getLongitude();
        int i1 = flowStep + 13;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return this.longitude;
    }

    /**
     * Same pattern as getLongitude. Altitude is refreshed from lastLocation when present,
     * otherwise the cached value is returned, which is 0 before any fix.
     */
    public double getAltitude() {
        int i = flowStep + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Location location = this.lastLocation;
        if (location != null) {
            this.altitude = location.getAltitude();
        }
        double result = this.altitude;
        int i1 = flowStep + 69;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            return result;
        }
        int i2 = 60 / 0;
        return result;
    }

    /**
     * Before startUpdates has stored a last known location this returns the empty initial label.
     */
    public String getProviderLabel() {
        if (this.lastLocation == null) {
            return this.providerLabel;
        }
        String provider = this.lastLocation.getProvider();
        Object[] gpsOut = new Object[1];
        // Seed 22853 matches the GPS name decoded in startUpdates. The provider string of the
        // stored location is compared against it.
        decodeString("", Color.argb(0, 0, 0, 0) + 22853, gpsOut);
        if (!provider.equals(((String) gpsOut[0]).intern())) {
            String provider2 = this.lastLocation.getProvider();
            Object[] networkOut = new Object[1];
            decodeString("", (android.os.Process.myTid() >> 22) + 54401, networkOut);
            // Any provider name that is neither of the two decoded names maps to passive.
            if (!provider2.equals(((String) networkOut[0]).intern())) {
                this.providerLabel = PROVIDER.passive.toString();
            } else {
                this.providerLabel = PROVIDER.network.toString();
                int i = flowStep + 55;
                flowState = i % 128;
                int i2 = i % 2;
            }
        } else {
            this.providerLabel = PROVIDER.gps.toString();
            int i = flowState + 31;
            flowStep = i % 128;
            int i2 = i % 2;
        }
        return this.providerLabel;
    }

    /**
     * Refreshes latitude from lastLocation when it exists, then returns the cached field. Both
     * branches read the same value, and only the counter handling differs.
     */
    public double getLatitude() {
        Location location = this.lastLocation;
        if (location != null) {
            int i = flowState + 51;
            flowStep = i % 128;
            if (i % 2 != 0) {
                this.latitude = location.getLatitude();
                int i1 = 47 / 0;
            } else {
                this.latitude = location.getLatitude();
            }
        }
        double result = this.latitude;
        int i = flowState + 1;
        flowStep = i % 128;
        int i1 = i % 2;
        return result;
    }

    @Override // android.location.LocationListener
    public void onLocationChanged(Location location) {
        int i = flowState + 91;
        flowStep = i % 128;
        if (i % 2 == 0) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.fixTime = location.getTime();
            this.accuracy = location.getAccuracy();
            this.altitude = location.getAltitude();
            int i1 = flowState + 99;
            flowStep = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.fixTime = location.getTime();
        this.accuracy = location.getAccuracy();
        this.altitude = location.getAltitude();
        throw null;
    }

    /**
     * Decodes an obfuscated string using the given seed; the result is stored in {@code out[0]}.
     */
    private static void decodeString(String str, int seed, Object[] out) {
        try {
            Object source;
            // A null str reaches cArr.length below and throws NullPointerException, which the
            // outer catch rethrows.
            if (str != null) {
                int i1 = decodeStep + 121;
                decodeFlow = i1 % 128;
                if (i1 % 2 != 0) {
                    str.toCharArray();
                    throw null;
                }
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] cArr = (char[]) source;
            // The cursor carries the seed as its key and the current position. Both reflective
            // methods receive it and can change it.
            CharCursor charCursor = new CharCursor();
            charCursor.key = seed;
            int length = cArr.length;
            long[] jArr = new long[length];
            charCursor.index = 0;
            int i2 = decodeFlow + 99;
            decodeStep = i2 % 128;
            int parity = i2 % 2;
            // First pass: each input char is turned into a long through the method cached under
            // 907895243, and the results are stored in jArr.
            while (true) {
                int i3 = charCursor.index;
                // Once every char has been processed, the second pass narrows each stored long to
                // a char and builds the result in out[0].
                if (i3 >= cArr.length) {
                    char[] decoded = new char[length];
                    charCursor.index = 0;
                    while (true) {
                        int i4 = charCursor.index;
                        if (i4 >= cArr.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int i5 = decodeFlow + 59;
                        decodeStep = i5 % 128;
                        if (i5 % 2 != 0) {
                            decoded[i4] = (char) (int) jArr[i4];
                            try {
                                Object[] args = new Object[2];
                                args[1] = charCursor;
                                args[0] = charCursor;
                                // Reflective lookups are cached in ReflectionCache.methods under
                                // fixed integer keys. The class is loaded and the method resolved
                                // only on the first miss, and later calls reuse the cached Method.
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(-104259046);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass((char) (64841
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 135,
                                            TextUtils.indexOf("", '0') + 23)).getMethod("", Object.class, Object.class);
                                    cache.put(-104259046, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // real error, and the wrapper is thrown only when it has no cause.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        decoded[i4] = (char) (int) jArr[i4];
                        try {
                            Object[] args = new Object[2];
                            args[1] = charCursor;
                            args[0] = charCursor;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-104259046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0, 0) + 64841),
                                        135 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        22 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-104259046, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Stops the second pass from moving on to the next character.
                        throw null;
                    }
                }
                int i4 = decodeStep + 33;
                decodeFlow = i4 % 128;
                int i5 = i4 % 2;
                char c = cArr[i3];
                Map<Integer, Object> cache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = charCursor;
                    args[1] = charCursor;
                    args[0] = (int) c;
                    cache = ReflectionCache.methods;
                    Object method = cache.get(907895243);
                    if (method == null) {
                        char c1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(c1,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 55,
                                55 - android.os.Process.getGidForName("")))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(907895243, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each transformed value is XORed with xorKey combined with a fixed mask.
                // decodeString therefore depends on the static initializer having called
                // initXorKey.
                jArr[i3] = longValue ^ (xorKey ^ 0xf6f182b29f4fc44fL);
                // charCursor.index is never incremented in this method. The first loop moves to
                // the next character only through this reflective call, which receives the cursor.
                try {
                    Object[] args = new Object[2];
                    args[1] = charCursor;
                    args[0] = charCursor;
                    Object method = cache.get(-104259046);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                + 64840), 135 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                22 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-104259046, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // Routes every Throwable, checked or not, through rethrow so it leaves decodeString
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Public and idempotent: calling it again writes the same constant back into xorKey.
     */
    public static void initXorKey() {
        xorKey = -204409549241706704L;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type lets callers write throw rethrow(x), although the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
