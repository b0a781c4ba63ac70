package com.cysario.appcea;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.workmanager.factory.KoinWorkerFactory;
import org.koin.core.context.GlobalContext;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xmlpull.v1.XmlPullParser;

/**
 * Robolectric creates this in place of the manifest's CeAApplication (a "Test" class of that name in its package).
 * On a device the manifest's InitializationProvider runs before Application.onCreate; Robolectric creates providers
 * only when first used (robolectric issue 8461), so this runs it first, then the app's own onCreate. A device
 * always has an ANDROID_ID (the session's device id); Robolectric's settings start without one, so one is set. The
 * phone is on Wi-Fi, and the app was installed: the manifest's normal permissions are granted (below).
 * Each test is a new process: the Koin graphs (the app's and the payment module's), WorkManager (a test instance, below), androidx.startup's record of run initializers, the
 * session singletons (the stored flags, the smart push and location holders), the click debounce, the Volley queue (its client is the graph's), Adjust and the fetched remote config, static in
 * this JVM, start anew. The backends a device reaches are the stand-in server (stubs/server), running before the
 * process starts.
 */
public class TestCeAApplication extends CeAApplication {
    @Override
    public void onCreate() {
        try {
            standin.StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        GlobalContext.INSTANCE.stopKoin();
        br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder.INSTANCE.getKoinApplication().close();
        clear(AppInitializer.class, "sInstance");
        if (androidx.work.impl.WorkManagerImpl.getInstance() != null) WorkManagerTestInitHelper.closeWorkDatabase();
        clear(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clear(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        startTestWorkManager();
        clear(com.cysario.appcea.util.SessionManager.class, "sessionManagerInstance");
        clear(com.cysario.appcea.util.SessionFirebaseManager.class, "sessionManagerInstance");
        clear(com.cysario.appcea.util.CustomLocation.class, "customLocation");
        clear(com.cysario.appcea.util.smartPush.SmartPushManager.class, "smartPushManager");
        clear(com.cysario.appcea.util.smartPush.receivers.PushByApproximation.class, "pushByApproximation");
        clear(com.cysario.appcea.util.smartPush.NotificationSender.class, "notificationSender");
        forgetFetchedRemoteConfig();
        stopLastVolleyQueue();
        clear(com.cysario.appcea.domian.network.VolleySingleton.class, "volleyInstance");
        com.cysario.appcea.util.DebouncingOnClickListener.setEnabled(true); // a click's re-enable dies with the last test's queue
        com.adjust.sdk.Adjust.getDefaultInstance().teardown();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e8b7d6c10");
        onWifi();
        grantInstallTimePermissions();
        // A device's process starts with a default handler that reports an uncaught exception (and kills the
        // process); the JVM has none, and Crashlytics (installed by the provider) wraps the one it finds, so a
        // failing coroutine would vanish without a word. As on a device, the crash is reported.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
        });
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cysario.appcea.androidx-startup");
        super.onCreate();
    }

    /**
     * A phone on Wi-Fi: the active network is the Wi-Fi one, connected, validated and reaching the internet. Robolectric's
     * phone starts on a mobile network whose capabilities name no internet, so the app took every screen offline.
     */
    private void onWifi() {
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING}) {
            shadowOf(wifi).addCapability(capability);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /**
     * Installing the app grants the normal permissions its manifest asks for (INTERNET, ACCESS_NETWORK_STATE, ...);
     * dangerous ones (location, camera, notifications) wait for the user. Robolectric grants none and knows the
     * protection level of few platform permissions, so the platform's own manifest (in android-all) gives it.
     */
    private void grantInstallTimePermissions() {
        String android = "http://schemas.android.com/apk/res/android";
        List<String> normal = new ArrayList<>();
        try (XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int event; (event = platform.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (event == XmlPullParser.START_TAG && "permission".equals(platform.getName())
                        && (platform.getAttributeIntValue(android, "protectionLevel", PermissionInfo.PROTECTION_NORMAL)
                        & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                    normal.add(platform.getAttributeValue(android, "name"));
                }
            }
            List<String> granted = new ArrayList<>();
            for (String permission : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (normal.contains(permission)) granted.add(permission);
            }
            shadowOf(this).grantPermissions(granted.toArray(new String[0]));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Koin's workManagerFactory() starts WorkManager, whose first run (ForceStopRunnable) opens its database file on a
     * background thread; when a test ends first, Robolectric deletes the test's files under the open database and the
     * JVM aborts in SQLite. WorkManager's test instance (an in-memory database, work run on the calling thread, with
     * Koin's worker factory as in the app) is set first, so Koin's start keeps it and nothing is left running.
     */
    private void startTestWorkManager() {
        DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();
        workerFactory.addFactory(new KoinWorkerFactory());
        WorkManagerTestInitHelper.initializeTestWorkManager(this,
                new Configuration.Builder().setWorkerFactory(workerFactory).build());
    }

    /**
     * The remote config stand-in stays one object, as app singletons made by the first test hold it (through
     * FirebaseRemoteConfigProvider), but what it fetched and activated starts anew.
     */
    private static void forgetFetchedRemoteConfig() {
        try {
            Class<?> type = com.google.firebase.remoteconfig.FirebaseRemoteConfig.class;
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            Object config = instance.get(null);
            if (config == null) return;
            Field fetched = type.getDeclaredField("fetched");
            fetched.setAccessible(true);
            fetched.set(config, null);
            Field active = type.getDeclaredField("active");
            active.setAccessible(true);
            ((java.util.Map<?, ?>) active.get(config)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last test's Volley queue dies with its process on a device; here its threads would still hand their answers
     * to the main looper, and a cart answer landing in the next test would write that test's bag. Its requests are
     * cancelled (Volley drops a cancelled request's answer) and the queue stopped.
     */
    private static void stopLastVolleyQueue() {
        try {
            Field instance = com.cysario.appcea.domian.network.VolleySingleton.class.getDeclaredField("volleyInstance");
            instance.setAccessible(true);
            Object volley = instance.get(null);
            if (volley == null) return;
            Field queueField = volley.getClass().getDeclaredField("requestQueue");
            queueField.setAccessible(true);
            com.android.volley.RequestQueue queue = (com.android.volley.RequestQueue) queueField.get(volley);
            if (queue == null) return;
            queue.cancelAll(request -> true);
            queue.stop();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
