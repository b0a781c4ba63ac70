/*
 * Keeps SDK state in the private SharedPreferences file "ofd_hb". Each key name and each value is
 * encrypted with MidCrypt under a key made from the app id followed by the device id, then
 * Base64-encoded. Every read goes through getStringPref, which also moves any value still stored
 * under its plain name into the encrypted form, and every write goes through putEncryptedPref.
 * Structured values are stored as JSON text built with Gson or org.json. Most read failures are
 * reported to exceptionHandler with a numeric code and replaced by a default. Lookups only work
 * while crypt.encrypt returns the same bytes for the same name and key, and while the app and
 * device ids stay the same.
 */
package br.com.calretec.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import br.com.calretec.cache.CachedEntry;
import br.com.calretec.cache.CachedEntryWrapper;
import br.com.calretec.items.BiometricEntry;
import br.com.calretec.biometric.BiometricTimestamps;
import br.com.calretec.heartbeat.crypto.MidCrypt;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.identity.Identificator;
import br.com.calretec.transform.ByteTransformer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import LanleRex.Protocol;

public class SharedPrefsCache implements TrackingState {
    private SharedPreferences prefs;
    private MidCrypt crypt;
    private Identificator identificator;
    private ByteTransformer byteTransformer;
    private OFDException exceptionHandler;

    public SharedPrefsCache(Context context, MidCrypt crypt, Identificator identificator, ByteTransformer byteTransformer, OFDException exceptionHandler) {
        this.crypt = crypt;
        this.identificator = identificator;
        this.byteTransformer = byteTransformer;
        // Encrypted entries and any entries still under plain names share this one file.
        prefs = context.getSharedPreferences("ofd_hb", Context.MODE_PRIVATE);
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * The two ids are joined with no separator, for example "a1" and "d9" give "a1d9"; a null id
     * becomes the text "null" through string concatenation.
     */
    private String buildCryptoKey() {
        return identificator.getAppId() + identificator.getDeviceId();
    }

    @Override
    public List<BiometricEntry> getItems() {
        ArrayList<BiometricEntry> result;
        try {
            // With nothing stored, Gson returns null for "" and Arrays.asList then throws, so a
            // first read also ends in the catch with code "216" and an empty list. When data is
            // present, copying it into an ArrayList gives callers a list they can resize, which
            // Arrays.asList alone would not.
            BiometricEntry[] entries = new Gson().fromJson(this.getStringPref("ofd_a_a_c", ""), BiometricEntry[].class);
            result = new ArrayList<>(Arrays.asList(entries));
        } catch (Exception e) {
            exceptionHandler.report(e, "216");
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void setItems(List<BiometricEntry> items) {
        try {
            this.putEncryptedPref("ofd_a_a_c", new Gson().toJson(items));
        } catch (Exception e) {
            exceptionHandler.report(e, "215");
        }
    }

    @Override
    public NotificationEntry findEntry(Identity2 identity) {
        // The key must be hashed exactly as in removeEntry, because stored keys are compared as
        // plain strings.
        String hashedToken = this.hashTokenParts(new String[]{identity.getFirstKeyPart(), identity.getSecondKeyPart()});
        // The list is scanned from the front, where removeEntry puts new entries, so when a key
        // occurs more than once the newest entry is returned; null means no match.
        for (NotificationEntry entry : this.loadNotificationList()) {
            if (!entry.getKey().equals(hashedToken)) continue;
            return entry;
        }
        return null;
    }

    @Override
    public void removeEntry(Identity2 identity) {
        // Adds a new entry with the hashed key at the front of the list without removing older
        // ones, so the same key can occur more than once.
        LinkedList<NotificationEntry> entries = this.loadNotificationList();
        NotificationEntry newEntry = new NotificationEntry();
        newEntry.setKey(this.hashTokenParts(new String[]{identity.getFirstKeyPart(), identity.getSecondKeyPart()}));
        newEntry.setTime(identity.getTime());
        entries.addFirst(newEntry);
        // This trims from the tail so at most 50 entries remain; for example, 50 stored plus 1 new
        // gives 51, and the oldest one is dropped.
        while (entries.size() > 50) {
            entries.removeLast();
        }
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (NotificationEntry entry : entries) {
                JSONObject entryObj = new JSONObject();
                entryObj.put("key", entry.getKey());
                entryObj.put("time", entry.getTime());
                array.put(entryObj);
            }
            json.put("n_list", array);
            // The whole list is rewritten on each call; a JSONException is reported with code
            // "165" and nothing is saved.
            this.putEncryptedPref("ofd_hb_cached_notification_list", json.toString());
        } catch (JSONException e) {
            exceptionHandler.report(e, "165");
        }
    }

    private String hashTokenParts(String[] parts) {
        // Arrays.toString turns ["x", "y"] into "[x, y]", and that text, encoded with the default
        // charset (UTF-8 on Android), is what gets hashed.
        return byteTransformer.transform(Arrays.toString(parts).getBytes());
    }

    public LinkedList<NotificationEntry> loadNotificationList() {
        LinkedList<NotificationEntry> entries = new LinkedList<>();
        String notificationListString = this.getStringPref("ofd_hb_cached_notification_list", "");
        try {
            // An empty or missing value makes JSONObject throw, which is reported with code "166"
            // and gives an empty list. If a later item is malformed, the entries parsed before it
            // are still returned.
            JSONArray array = new JSONObject(notificationListString).getJSONArray("n_list");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject json = array.getJSONObject(i);
                NotificationEntry entry = new NotificationEntry();
                entry.setKey(json.getString("key"));
                entry.setTime(json.getLong("time"));
                entries.add(entry);
            }
        } catch (JSONException | JsonParseException e) {
            exceptionHandler.report(e, "166");
        }
        return entries;
    }

    /**
     * The default travels as text through getStringPref. Stored text that is not a number is
     * reported with code "169" and gives the default, so "abc" with default 0 returns 0.
     */
    private long getLongPref(String ofdPiCE, long L) {
        try {
            L = Long.parseLong(this.getStringPref(ofdPiCE, L + ""));
        } catch (Exception e) {
            exceptionHandler.report(e, "169");
        }
        return L;
    }

    public String getStringPref(String key, String def) {
        byte[] obfuscatedKey = encryptKey(key);
        // NO_WRAP is the same flag used when writing, so the same name maps to the
        // same preference key.
        String cacheKey = Base64.encodeToString(obfuscatedKey, Base64.NO_WRAP);
        // A value still stored under its plain key is moved to the encrypted form on first read.
        if (this.hasPref(key)) {
            // A plain entry takes priority over an encrypted one: its value is returned, its plain
            // name is removed, and it is rewritten encrypted, overwriting any encrypted copy.
            String prefValue = prefs.getString(key, def);
            this.removePlainPref(key);
            this.putEncryptedPref(key, prefValue);
            return prefValue;
        }
        if (this.hasPref(cacheKey)) {
            String value = prefs.getString(cacheKey, def);
            // The def passed here is never used, because contains was checked first; the stored
            // text is Base64-decoded and then decrypted.
            return this.decryptValue(Base64.decode(value, Base64.NO_WRAP));
        }
        // The default is returned but not written, so later reads fall back to it again until a
        // setter stores a value.
        return def;
    }

    private boolean hasPref(String key) {
        return prefs.contains(key);
    }

    private String decryptValue(byte[] data) {
        // The decrypted bytes are decoded with the platform default charset.
        return new String(crypt.decrypt(data, this.buildCryptoKey()));
    }

    private byte[] encryptKey(String key) {
        return crypt.encrypt(key, this.buildCryptoKey());
    }

    /**
     * A null key or value is ignored, so, for example, setSessionId(null) leaves the previous
     * session id in place. Values go through the same encrypt routine as key names. apply()
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    private void putEncryptedPref(String key, String value) {
        if (key != null && value != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(Base64.encodeToString(encryptKey(key), Base64.NO_WRAP), Base64.encodeToString(encryptKey(value), Base64.NO_WRAP));
            editor.apply();
        }
    }

    private void removePlainPref(String key) {
        // This removes only the entry under the plain name; the encrypted copy is handled by
        // removeEncryptedPref.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    private void removeEncryptedPref(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(Base64.encodeToString(this.encryptKey(key), Base64.NO_WRAP));
        editor.apply();
    }

    @Override
    public HashMap<String, CachedEntry> getCache() {
        HashMap<String, CachedEntry> cache;
        try {
            String json = this.getStringPref("ofd_pi_c_c", "");
            // As in getItems, nothing stored makes Gson return null for "", so getEntries throws
            // and the catch reports code "189" and returns an empty map.
            cache = new Gson().fromJson(json, CachedEntryWrapper.class).getEntries();
        } catch (Exception e) {
            this.exceptionHandler.report(e, "189");
            cache = new HashMap<>();
        }
        return cache;
    }

    @Override
    public void setCache(HashMap<String, CachedEntry> cache) {
        try {
            Gson gson = new Gson();
            // The map is wrapped so the JSON has the same shape that getCache reads back through
            // CachedEntryWrapper.getEntries.
            CachedEntryWrapper wrapper = new CachedEntryWrapper();
            wrapper.setEntries(cache);
            this.putEncryptedPref("ofd_pi_c_c", gson.toJson(wrapper));
        } catch (Exception e) {
            this.exceptionHandler.report(e, "188");
        }
    }

    @Override
    public BiometricTimestamps getHeader() {
        // The default "[]" is handed to fromJson when nothing is stored; any failure is reported
        // with code "171" and replaced by a new BiometricTimestamps.
        String biometricTimestampsString = this.getStringPref("ofd_hb_cached_biometric_key_timestamps", "[]");
        try {
            return BiometricTimestamps.fromJson(biometricTimestampsString);
        } catch (Exception e) {
            exceptionHandler.report(e, "171");
            return new BiometricTimestamps();
        }
    }

    @Override
    public void setHeader(BiometricTimestamps item) {
        try {
            this.putEncryptedPref("ofd_hb_cached_biometric_key_timestamps", item.toJson());
        } catch (Exception e) {
            exceptionHandler.report(e, "170");
        }
    }

    @Override
    public String getSessionId() {
        return this.getStringPref("ofd_hb_client_id", "");
    }

    @Override
    public void setSessionId(String sessionId) {
        this.putEncryptedPref("ofd_hb_client_id", sessionId);
    }

    @Override
    public String getEndpoint() {
        return this.getStringPref("ofd_hb_event_timestamp", "0");
    }

    @Override
    public void setEndpoint(String endpoint) {
        this.putEncryptedPref("ofd_hb_event_timestamp", endpoint);
    }

    @Override
    public List<Integer> getIds() {
        // An absent or malformed value is reported with code "168" and gives an empty list, or
        // whatever ids were read before the error.
        ArrayList<Integer> result = new ArrayList<>();
        String encoded = this.getStringPref("ofd_hb_cron_ids_cache", "");
        try {
            JSONArray array = new JSONObject(encoded)
                    .getJSONArray("cron_ids");
            for (int i = 0; i < array.length(); ++i) {
                result.add(array.getInt(i));
            }
        } catch (JSONException|JsonParseException e) {
            exceptionHandler.report(e, "168");
        }
        return result;
    }

    @Override
    public void setIds(List<Integer> cron) {
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (Integer id : cron) {
                array.put(id);
            }
            json.put("cron_ids", array);
            this.putEncryptedPref("ofd_hb_cron_ids_cache", json.toString());
        } catch (JSONException e) {
            exceptionHandler.report(e, "167");
        }
    }

    @Override
    public String getToken() {
        return this.getStringPref("ofd_last_application_version_info", "");
    }

    @Override
    public void setToken(String token) {
        this.putEncryptedPref("ofd_last_application_version_info", token);
    }

    @Override
    public String getLocale() {
        return this.getStringPref("ofd_last_heartbeat_version_info", "");
    }

    @Override
    public void setLocale(String locale) {
        this.putEncryptedPref("ofd_last_heartbeat_version_info", locale);
    }

    @Override
    public String getMessage() {
        return this.getStringPref("ofd_hb_random_id", "");
    }

    @Override
    public void setMessage(String message) {
        this.putEncryptedPref("ofd_hb_random_id", message);
    }

    @Override
    public String getName() {
        return this.getStringPref("LAST_KNOWN_SSIDS_OBJ", "");
    }

    @Override
    public void setName(String name) {
        this.putEncryptedPref("LAST_KNOWN_SSIDS_OBJ", name);
    }

    /**
     * Only the encrypted entry is removed. A value still under the plain name would survive, and
     * the next getName would move it back into encrypted form.
     */
    @Override
    public void reset() {
        this.removeEncryptedPref("LAST_KNOWN_SSIDS_OBJ");
    }

    /**
     * These two give raw access by name and share the same namespace as the fixed names in this
     * class, so putValue("ofd_hb_client_id", ...) would replace the session id.
     */
    @Override
    public String lookupValue(String key) {
        return this.getStringPref(key, "");
    }

    @Override
    public void putValue(String key, String value) {
        this.putEncryptedPref(key, value);
    }

    @Override
    public ManualUpdateTimes getState() {
        // Each of the four times falls back to 0 on its own if it is missing or not numeric.
        ManualUpdateTimes state = new ManualUpdateTimes();
        state.setUpdateTime(this.getLongPref("last_manual_update_timestamp", 0L));
        state.setScanAppsTime(this.getLongPref("last_manual_scanapps_timestamp", 0L));
        state.setClientEventTime(this.getLongPref("last_manual_clientevent_timestamp", 0L));
        state.setEventTime(this.getLongPref("last_manual_event_timestamp", 0L));
        return state;
    }

    @Override
    public void setState(ManualUpdateTimes state) {
        this.putEncryptedPref("last_manual_update_timestamp", state.getUpdateTime() + "");
        this.putEncryptedPref("last_manual_scanapps_timestamp", state.getScanAppsTime() + "");
        this.putEncryptedPref("last_manual_clientevent_timestamp", state.getClientEventTime() + "");
        this.putEncryptedPref("last_manual_event_timestamp", state.getEventTime() + "");
    }

    /**
     * Unlike getLongPref, this parses without a catch: a missing value gives 0, but stored text
     * that is not a number throws NumberFormatException to the caller. getBeginTime, getEndTime,
     * getTimeout, getCount, getPriority, getCumulativeDrift and getRetries behave the same way.
     */
    @Override
    public long getFlags() {
        String flag = this.getStringPref("ofd_frd_ttct", "0");
        return Long.parseLong(flag);
    }

    @Override
    public void setFlags(long flags) {
        this.putEncryptedPref("ofd_frd_ttct", String.valueOf(flags));
    }

    @Override
    public long getBeginTime() {
        String startTime = this.getStringPref("ofd_frd_ltct", "0");
        return Long.parseLong(startTime);
    }

    @Override
    public void setBeginTime(long beginTime) {
        this.putEncryptedPref("ofd_frd_ltct", String.valueOf(beginTime));
    }

    @Override
    public long getEndTime() {
        String endTime = this.getStringPref("ofd_frd_mtct", "0");
        return Long.parseLong(endTime);
    }

    @Override
    public void setEndTime(long endTime) {
        this.putEncryptedPref("ofd_frd_mtct", String.valueOf(endTime));
    }

    @Override
    public long getTimeout() {
        String timestamp = this.getStringPref("cell_info_last_requested_update_timestamp", "0");
        return Long.parseLong(timestamp);
    }

    @Override
    public void setTimeout(long timeout) {
        this.putEncryptedPref("cell_info_last_requested_update_timestamp", String.valueOf(timeout));
    }

    /**
     * Read back with Long.parseLong, so whatever text Protocol.concatLongSuffix stored in
     * setLastUpdate must be a plain decimal number; anything else gives 0 and is reported with
     * code "169".
     */
    @Override
    public long getLastUpdate() {
        return this.getLongPref("ofd_last_config_update_attempt", 0L);
    }

    @Override
    public void setLastUpdate(long lastUpdate) {
        this.putEncryptedPref("ofd_last_config_update_attempt",
                Protocol.concatLongSuffix("", lastUpdate));
    }

    @Override
    public long getNonce() {
        return this.getLongPref("ofd_l_pi_c_e_t", 0L);
    }

    @Override
    public void setNonce(long nonce) {
        this.putEncryptedPref("ofd_l_pi_c_e_t", String.valueOf(nonce));
    }

    @Override
    public long getCount() {
        String countString = this.getStringPref("ofd_hb_time_sync_last_time_saved", "0");
        return Long.valueOf(countString);
    }

    @Override
    public void setCount(long count) {
        this.putEncryptedPref("ofd_hb_time_sync_last_time_saved", String.valueOf(count));
    }

    @Override
    public long getPriority() {
        String priorityStr = this.getStringPref("token_time_confirm_called", "0");
        return Long.parseLong(priorityStr);
    }

    @Override
    public void setPriority(long priority) {
        this.putEncryptedPref("token_time_confirm_called", String.valueOf(priority));
    }

    @Override
    public long getCumulativeDrift() {
        String skewString = this.getStringPref("token_time_diff", "0");
        return Long.valueOf(skewString);
    }

    @Override
    public void setCumulativeDrift(long drift) {
        this.putEncryptedPref("token_time_diff", String.valueOf(drift));
    }

    @Override
    public long getOffset() {
        return this.getLongPref("ofd_l_s_t", 0L);
    }

    @Override
    public void setOffset(long offset) {
        this.putEncryptedPref("ofd_l_s_t", String.valueOf(offset));
    }

    @Override
    public long getBackoff() {
        return this.getLongPref("ofd_last_config_update_succeed", 0L);
    }

    @Override
    public void setBackoff(long backoff) {
        // This is stored in the same way as setLastUpdate, so getBackoff depends on that text
        // parsing as a long.
        this.putEncryptedPref("ofd_last_config_update_succeed",
                Protocol.concatLongSuffix("", backoff));
    }

    @Override
    public long getRetries() {
        String attemptString = this.getStringPref("ofd_frd_dtct", "0");
        return Long.parseLong(attemptString);
    }

    @Override
    public void setRetries(long attempt) {
        this.putEncryptedPref("ofd_frd_dtct", String.valueOf(attempt));
    }

    @Override
    public long getDelay() {
        return this.getLongPref("last_error_handler_send_timestamp", 0L);
    }

    @Override
    public void setDelay(long delay) {
        // The same round trip applies here: getDelay falls back to 0 if the stored text is not a
        // number.
        this.putEncryptedPref("last_error_handler_send_timestamp",
                Protocol.concatLongSuffix("", delay));
    }
}
