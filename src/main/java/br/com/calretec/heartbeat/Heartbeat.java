package br.com.calretec.heartbeat;

import android.content.Context;
import android.util.Log;

import br.com.calretec.config.SharedPrefsCache;
import br.com.calretec.config.TrackingState;
import br.com.calretec.heartbeat.crypto.MidCrypt;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.http.AppLookupRepository;
import br.com.calretec.http.ConfigLoader;
import br.com.calretec.identity.Identificator;
import br.com.calretec.transform.ByteTransformer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Entry point of the fraud heartbeat SDK. start fetches the SDK's nine configuration files from the
 * heartbeat server under the environment's folder and keeps each body in the encrypted "ofd_hb"
 * store; getSyncID gives the device's stable sync id.
 * <p>
 * The server's base URL is read from the system property {@value #BASE_URL_PROPERTY} (it ends with
 * "/"); without it nothing is fetched or sent.
 */
public final class Heartbeat {
    public static final String BASE_URL_PROPERTY = "heartbeat.base.url";
    private static final String TAG = "Heartbeat";

    private static volatile String environment = "";

    private Heartbeat() {
    }

    public static void start(Context context, String environment) {
        Heartbeat.environment = environment == null ? "" : environment;
        String url = environmentUrl();
        if (url == null) {
            Log.w(TAG, "no heartbeat server configured (" + BASE_URL_PROPERTY + ")");
            return;
        }
        final SharedPrefsCache cache = cache(context);
        ConfigLoader loader = new AppLookupRepository(cache);
        loader.fetchNfl(url, store(cache, "nfl.json"));
        loader.fetchDlr(url, store(cache, "dlr2.json"));
        loader.fetchBgpList(url, store(cache, "bgpList.json"));
        loader.fetchConfiguration(url, store(cache, "configuration.json"));
        loader.fetchApr(url, store(cache, "apr.json"));
        loader.fetchUrlsBls(url, bytes -> keep(cache, "urlsBLS.json", bytes));
        loader.fetchUrlsWls(url, bytes -> keep(cache, "urlsWLS.json", bytes));
        loader.fetchSenderBls(url, bytes -> keep(cache, "senderBLS.json", bytes));
        loader.fetchSenderWls(url, bytes -> keep(cache, "senderWLS.json", bytes));
    }

    /** The sync id kept in the store; the first call makes one. */
    public static String getSyncID(Context context) {
        SharedPrefsCache cache = cache(context);
        String syncId = cache.getSessionId();
        if (syncId == null || syncId.isEmpty()) {
            syncId = UUID.randomUUID().toString();
            cache.setSessionId(syncId);
        }
        return syncId;
    }

    static String environmentUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) return null;
        return base + environment + "/";
    }

    static SharedPrefsCache cache(Context context) {
        return new SharedPrefsCache(context, new MidCrypt(), new Identificator(context), new ByteTransformer(), new OFDException());
    }

    private static String configKey(String fileName) {
        return "cfg_" + fileName;
    }

    private static void keep(TrackingState cache, String fileName, byte[] bytes) {
        cache.putValue(configKey(fileName), new String(bytes, StandardCharsets.UTF_8));
    }

    /** A full answer replaces the stored body; a 304 keeps it. */
    private static ConfigLoader.ConfigCallback store(final TrackingState cache, final String fileName) {
        return new ConfigLoader.ConfigCallback() {
            @Override
            public void onNotModified(byte[] bytes) {
            }

            @Override
            public void onNewData(byte[] bytes) {
                keep(cache, fileName, bytes);
            }

            @Override
            public void onFailure() {
                Log.w(TAG, "could not fetch " + fileName);
            }
        };
    }
}
