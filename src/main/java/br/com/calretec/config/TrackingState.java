/*
 * Declares the SDK's stored state as getter and setter pairs. These cover strings, a list of ids,
 * long counters and times, a string key-value store, a cache map, biometric items, a timestamp
 * header and the timing record. Notification entries are found or removed by an Identity2. The
 * interface itself sets no order of calls.
 */
package br.com.calretec.config;

import br.com.calretec.biometric.BiometricTimestamps;
import br.com.calretec.cache.CachedEntry;
import br.com.calretec.items.BiometricEntry;

import java.util.HashMap;
import java.util.List;

/** The SDK's stored state: ids, timestamps, caches and plain key-value entries. */
public interface TrackingState {
    List<BiometricEntry> getItems();
    void setItems(List<BiometricEntry> items);
    /**
     * Finds the stored notification for this identity; what comes back when none matches is left
     * to the implementation.
     */
    NotificationEntry findEntry(Identity2 identity);
    void removeEntry(Identity2 identity);
    HashMap<String, CachedEntry> getCache();
    void setCache(HashMap<String, CachedEntry> cache);
    BiometricTimestamps getHeader();
    void setHeader(BiometricTimestamps item);
    String getSessionId();
    void setSessionId(String sessionId);
    String getEndpoint();
    void setEndpoint(String endpoint);
    List<Integer> getIds();
    /**
     * The parameter is named cron, but it sets the list that getIds returns.
     */
    void setIds(List<Integer> cron);
    String getToken();
    void setToken(String token);
    String getLocale();
    void setLocale(String locale);
    String getMessage();
    void setMessage(String message);
    String getName();
    void setName(String name);
    void reset();
    /**
     * lookupValue and putValue form the plain string store, separate from the typed fields above.
     */
    String lookupValue(String key);
    void putValue(String key, String value);
    ManualUpdateTimes getState();
    void setState(ManualUpdateTimes state);
    long getFlags();
    void setFlags(long flags);
    long getBeginTime();
    void setBeginTime(long beginTime);
    long getEndTime();
    void setEndTime(long endTime);
    long getTimeout();
    void setTimeout(long timeout);
    long getLastUpdate();
    void setLastUpdate(long lastUpdate);
    long getNonce();
    void setNonce(long nonce);
    long getCount();
    void setCount(long count);
    long getPriority();
    void setPriority(long priority);
    long getCumulativeDrift();
    void setCumulativeDrift(long drift);
    long getOffset();
    void setOffset(long offset);
    long getBackoff();
    void setBackoff(long backoff);
    long getRetries();
    /**
     * The parameter is named attempt, but it sets the value getRetries returns.
     */
    void setRetries(long attempt);
    long getDelay();
    void setDelay(long delay);
}
