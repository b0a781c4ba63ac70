/*
 * Scans nearby Wi-Fi networks and delivers them to a ScanCallback as one JSON object. start stores
 * the callback, gets a WifiManager, records the current connection (SSID, BSSID, frequency and
 * dotted IP address), registers this receiver for a decoded intent action and asks for a scan.
 * Either start itself or the later onReceive ends in reportScan or reportEmpty. Both of these fill
 * scanResults, build the JSON with buildResultJson, call the callback and unregister the receiver.
 * Every service name, JSON key, separator, action and extra name comes from decodeString at run
 * time, and static counters are shared by all instances.
 */
package LanleRex;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresPermission;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  final class WifiScanReceiver extends BroadcastReceiver {
  
  /**
   * Written only by decodeString, each time as a running sum reduced modulo 128. Because the field
   * is static, all instances and threads share it.
   */
  private static int decodeFlowCounter;
  private static int decodeFlowMirror = 1;
  /**
   * Passed on every call as the second int argument of the reflective per-character transform in
   * decodeString.
   */
  private static int decodeKey = 1104614046;
  /**
   * flowCounter and flowMirror do the same job for every method except decodeString, starting at 1
   * and 0.
   */
  private static int flowCounter = 1;
  private static int flowMirror;
  /**
   * Set by start. reportScan reads it, so start must run before the scan broadcast arrives.
   */
  private WifiManager wifiManager;
  /**
   * Stays null until a report runs. buildResultJson writes an empty array while it is null.
   */
  private List<ConfigEntry> scanResults = null;
  /**
   * Snapshot of the connected network, taken in start. reportScan compares every scan entry
   * against it.
   */
  private ConnectionInfo connection = null;
  private ScanCallback callback;
  /**
   * Used both to get system services and to register and unregister this receiver. Android
   * requires unregisterReceiver on the context that registered the receiver, so onReceive ignores
   * its own context argument.
   */
  private Context context;
  
  public interface ScanCallback {
    /**
     * Called with the object from buildResultJson. Once the receiver is registered, each start
     * produces at most one call.
     */
    void onResult(JSONObject result);
  }
  
  public WifiScanReceiver(Context context) {
    this.context = context;
  }
  
  /**
   * Needs no instance state. It gets a WifiManager from the given context, using a service name
   * from decodeString, and returns is5GHzBandSupported.
   */
  public static boolean is5GHzSupported(Context context) {
    int step = flowMirror + 11;
    flowCounter = step % 128;
    int parity = step % 2;
    int serviceShift = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int serviceOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 296;
    int serviceLength = 4 - TextUtils.indexOf("", "", 0, 0);
    Object[] serviceOut = new Object[1];
    decodeString("", false, serviceShift, serviceOffset, serviceLength, serviceOut);
    WifiManager manager = (WifiManager) context.getSystemService(((String) serviceOut[0]).intern());
    boolean supported = manager.is5GHzBandSupported();
    int nextStep = flowCounter + 45;
    flowMirror = nextStep % 128;
    int nextParity = nextStep % 2;
    return supported;
  }
  
  @SuppressLint("MissingPermission")
  private void reportScan() {
    // Reads the results the framework has cached, not a fresh scan. The list is rebuilt from
    // scratch, so earlier entries are dropped.
    List<ScanResult> results = this.wifiManager.getScanResults();
    this.scanResults = new ArrayList<>();
    Iterator<ScanResult> resultIterator = results.iterator();
    
    while(resultIterator.hasNext()) {
      int step = flowMirror + 67;
      flowCounter = step % 128;
      int parity = step % 2;
      ScanResult result = resultIterator.next();
      // Copies SSID, BSSID, frequency, channel width and signal level out of every ScanResult into
      // a ConfigEntry, one for each result.
      this.scanResults.add(new ConfigEntry(result.SSID, result.BSSID, result.frequency, result.channelWidth, result.level));
      int nextStep = flowMirror + 99;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    
    Iterator<ConfigEntry> entryIterator = this.scanResults.iterator();
    
    // Marks the entry of the network the device is currently connected to.
    while(entryIterator.hasNext()) {
      ConfigEntry entry = entryIterator.next();
      String entryTitle = entry.getTitle();
      String connectedTitle = this.connection.getTitle();
      String entryName = entry.getName();
      String connectedName = this.connection.getName();
      // getTitle and getName must both equal the connection's values. No loop exits early, so
      // every matching entry is enabled, not just the first one.
      if (!entryTitle.equals(connectedTitle) || !entryName.equals(connectedName)) {
        continue;
      }
      entry.setEnabled(true);
    }
    
    // The callback runs before unregistering, so the receiver is removed only after onResult
    // returns.
    JSONObject json = this.buildResultJson();
    this.callback.onResult(json);
    this.context.unregisterReceiver(this);
    int step = flowMirror + 121;
    flowCounter = step % 128;
    int parity = step % 2;
  }
  
  @SuppressLint("MissingPermission")
  private void reportEmpty() {
    // Replaces any earlier results with an empty list, so the callback gets an empty array and not
    // stale entries.
    this.scanResults = new ArrayList<>();
    JSONObject json = this.buildResultJson();
    this.callback.onResult(json);
    this.context.unregisterReceiver(this);
    int step = flowCounter + 103;
    flowMirror = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }
  
  /**
   * Builds an object with exactly two members: one decoded key paired with a decoded string value,
   * and a decoded key holding one toJson object for each scan entry, in list order.
   */
  private JSONObject buildResultJson() {
    try {
      JSONObject json = new JSONObject();
      int firstKeyShift = -16777215 - Color.rgb(0, 0, 0);
      int firstKeyOffset = 301 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int firstKeyLength = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] firstKeyOut = new Object[1];
      decodeString("", false, firstKeyShift, firstKeyOffset, firstKeyLength, firstKeyOut);
      String firstKey = ((String) firstKeyOut[0]).intern();
      int firstValueShift = ExpandableListView.getPackedPositionGroup(0L) + 4;
      int firstValueOffset = (android.os.Process.myTid() >> 22) + 242;
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int firstValueLength = 4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
      Object[] firstValueOut = new Object[1];
      decodeString("", false, firstValueShift, firstValueOffset, firstValueLength, firstValueOut);
      json.put(firstKey, ((String) firstValueOut[0]).intern());
      JSONArray entries = new JSONArray();
      List<ConfigEntry> list = this.scanResults;
      
      // A null list gives an empty array rather than an exception.
      if (list != null) {
        Iterator<ConfigEntry> iterator = list.iterator();
        
        while(iterator.hasNext()) {
          int step = flowCounter + 41;
          flowMirror = step % 128;
          int parity = step % 2;
          entries.put(iterator.next().toJson());
          if (parity != 0) {
            throw null;
          }
        }
      }
      
      long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
      int listKeyShift = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1;
      int listKeyOffset = Color.argb(0, 0, 0, 0) + 291;
      float complexFloat = TypedValue.complexToFloat(0);
      int listKeyLength = (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 4;
      Object[] listKeyOut = new Object[1];
      decodeString("", false, listKeyShift, listKeyOffset, listKeyLength, listKeyOut);
      json.put(((String) listKeyOut[0]).intern(), entries);
      int step = flowMirror + 107;
      flowCounter = step % 128;
      int parity = step % 2;
      return json;
    } catch (JSONException e) {
      // JSONException is checked, so it is wrapped to keep the method free of throws clauses.
      throw new RuntimeException(e);
    }
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    int step = flowMirror + 97;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      int extraShift = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      int extraOffset = TextUtils.lastIndexOf("", '0') + 296;
      int extraLength = 14 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] extraOut = new Object[1];
      decodeString("", true, extraShift, extraOffset, extraLength, extraOut);
      if (intent.getBooleanExtra(((String) extraOut[0]).intern(), false)) {
        this.reportScan();
      } else {
        this.reportEmpty();
      }
    } else {
      int extraShift = (android.os.Process.getThreadPriority(0) % 109 >>> 112) + 4;
      int extraOffset = 29599 >>> TextUtils.lastIndexOf("", 'd');
      int extraLength = ViewConfiguration.getTouchSlop() % 104 + 6;
      Object[] extraOut = new Object[1];
      decodeString("", false, extraShift, extraOffset, extraLength, extraOut);
      if (intent.getBooleanExtra(((String) extraOut[0]).intern(), false)) {
        this.reportScan();
      } else {
        this.reportEmpty();
      }
    }
    
    int nextStep = flowMirror + 35;
    flowCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
  }
  
  @RequiresPermission(
          allOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"}
  )
  public void start(ScanCallback callback) {
    int step = flowCounter + 87;
    flowMirror = step % 128;
    int parity = step % 2;
    this.callback = callback;
    int serviceShift = View.resolveSizeAndState(0, 0, 0) + 4;
    int serviceOffset = 296 - Color.green(0);
    float minVolume = AudioTrack.getMinVolume();
    int serviceLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
    Object[] serviceOut = new Object[1];
    decodeString("", false, serviceShift, serviceOffset, serviceLength, serviceOut);
    this.wifiManager = (WifiManager) this.context.getSystemService(((String) serviceOut[0]).intern());
    // The connection snapshot is taken before the scan starts, so any later reconnect is not
    // reflected in it.
    WifiInfo info = this.wifiManager.getConnectionInfo();
    String ssid = info.getSSID();
    String bssid = info.getBSSID();
    // Strips the surrounding quotes the framework adds to UTF-8 SSIDs.
    if (ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
      ssid = StringUtil.trimEnds(ssid, 1, 1);
    }
    
    int frequencyStep = flowCounter + 21;
    flowMirror = frequencyStep % 128;
    int frequency;
    if (frequencyStep % 2 != 0) {
      frequency = info.getFrequency();
      int failure = 87 / 0;
    } else {
      frequency = info.getFrequency();
    }
    
    // getIpAddress packs the lowest octet in the low byte. For example, 0x0101A8C0 gives octets
    // 192, 168, 1, 1 in that order.
    int[] octets = new int[4];
    int ipAddress = info.getIpAddress();
    octets[0] = ipAddress & 0xff;
    octets[1] = (0xff00 & ipAddress) >> 8;
    octets[2] = (0xff0000 & ipAddress) >> 16;
    // The unsigned shift keeps the top octet positive. With a high byte of 0xC8, the masked int is
    // negative, and >> would give -56 where >>> gives 200.
    octets[3] = (ipAddress & ~0xffffff) >>> 24;
    int firstOctet = octets[0];
    int firstSeparatorShift = 49 - AndroidCharacter.getMirror('0');
    int firstSeparatorOffset = 235 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int firstSeparatorLength = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
    Object[] firstSeparatorOut = new Object[1];
    decodeString("", true, firstSeparatorShift, firstSeparatorOffset, firstSeparatorLength, firstSeparatorOut);
    String firstSeparator = ((String) firstSeparatorOut[0]).intern();
    String secondOctet = String.valueOf(octets[1]);
    int secondSeparatorShift = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
    int secondSeparatorOffset = 234 - android.os.Process.getGidForName("");
    int secondSeparatorLength = 1 - View.getDefaultSize(0, 0);
    Object[] secondSeparatorOut = new Object[1];
    decodeString("", true, secondSeparatorShift, secondSeparatorOffset, secondSeparatorLength, secondSeparatorOut);
    String secondSeparator = ((String) secondSeparatorOut[0]).intern();
    String thirdOctet = String.valueOf(octets[2]);
    int thirdSeparatorShift = -TextUtils.lastIndexOf("", '0', 0);
    int thirdSeparatorOffset = -16776981 - Color.rgb(0, 0, 0);
    int thirdSeparatorLength = -TextUtils.indexOf("", '0');
    Object[] thirdSeparatorOut = new Object[1];
    decodeString("", true, thirdSeparatorShift, thirdSeparatorOffset, thirdSeparatorLength, thirdSeparatorOut);
    // The octets are joined from octets[0] to octets[3], with the three decoded separators between
    // them.
    String address = String.valueOf(firstOctet + firstSeparator + secondOctet + secondSeparator + thirdOctet
            + ((String) thirdSeparatorOut[0]).intern() + String.valueOf(octets[3]));
    this.connection = new ConnectionInfo(ssid, bssid, frequency, address);
    IntentFilter filter = new IntentFilter();
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int actionShift = 28 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
    int actionOffset = 278 - (ViewConfiguration.getTapTimeout() >> 16);
    int actionLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 29;
    Object[] actionOut = new Object[1];
    decodeString("", true, actionShift, actionOffset, actionLength, actionOut);
    // The single action this receiver listens for comes from decodeString.
    filter.addAction(((String) actionOut[0]).intern());
    // Registering before startScan means a completion broadcast sent right after the request
    // cannot be missed.
    this.context.registerReceiver(this, filter);
    boolean scanStarted = this.wifiManager.startScan();
    List<ScanResult> results = this.wifiManager.getScanResults();
    int wifiState = this.wifiManager.getWifiState();
    // If startScan returns false, the method goes straight to reportEmpty. If it returns true, the
    // method waits for the broadcast, unless the cached list is empty and the state is 1
    // (WIFI_STATE_DISABLED). For example, a started scan with no cached results and state 3 still
    // waits.
    if (scanStarted) {
      int scanStep = flowMirror + 117;
      flowCounter = scanStep % 128;
      int scanParity = scanStep % 2;
      // Waits for the broadcast unless nothing is cached and Wi-Fi is disabled.
      if (!results.isEmpty() || wifiState != 1) {
        return;
      }
    }
    // Reporting here also unregisters the receiver that was just registered, so no broadcast is
    // ever handled for this start.
    this.reportEmpty();
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  // Decodes an obfuscated string into out[0]; the per-character transform is resolved reflectively.
  private static void decodeString(String encoded, boolean reverse, int shift, int offset, int length, Object[] out) {
    try {
      Object source;
      if (encoded == null) {
        source = encoded;
      } else {
        int step = decodeFlowCounter + 19;
        decodeFlowMirror = step % 128;
        int parity = step % 2;
        source = encoded.toCharArray();
      }
      char[] chars = (char[]) source;
      OSFire state = new OSFire();
      // The result always has exactly length characters. Each one starts as offset plus the input
      // character at the same index, and is then replaced by the transform's output.
      char[] decoded = new char[length];
      state.cacheById = 0;
      
      // Only the reflective call further down changes state.cacheById inside this loop, so that
      // call is what moves it to the next index.
      while (state.cacheById < length) {
        int index = state.cacheById;
        int step = decodeFlowCounter + 57;
        decodeFlowMirror = step % 128;
        int parity = step % 2;
        char shifted = decoded[index] = (char) (offset + (state.hashCode = chars[index]));
        Map<Integer, Object> cache;
        char transformed;
        try {
          Object[] args = new Object[2];
          args[1] = decodeKey;
          args[0] = (int) shifted;
          cache = ResourceLoader.cacheById;
          // The transform Method is looked up once, by a fixed key in the shared
          // ResourceLoader.cacheById map. Later calls, from any instance, reuse the cached object.
          Object method = cache.get(-1822277729);
          if (method == null) {
            Class target = (Class) ResourceLoader.invokeCharIntInt((char) (48 - AndroidCharacter.getMirror('0')),
                    56 - Color.green(0), 56 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            method = target.getMethod("", types);
            cache.put(-1822277729, method);
          }
          // The target is static, so invoke takes a null receiver. It takes the shifted char as an
          // int plus decodeKey and returns a Character.
          transformed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps exceptions from the target in InvocationTargetException. Rethrowing
          // the cause surfaces the real exception, and the outer catch then passes it on
          // unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = transformed;
        // Advances the decoding state.
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          // The same key, 8930579, is used for the state-advancing method both here and in the
          // reverse loop, so both loops share one cached Method.
          Object method = cache.get(8930579);
          if (method == null) {
            method = ((Class) ResourceLoader.invokeCharIntInt((char) (KeyEvent.getDeadChar(0, 0) + 1774),
                    565 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23))
                    .getMethod("", Object.class, Object.class);
            cache.put(8930579, method);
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
      
      // Rotates the decoded characters by the given shift.
      if (shift > 0) {
        int step = decodeFlowCounter + 3;
        decodeFlowMirror = step % 128;
        int parity = step % 2;
        state.shift = shift;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        // The rotation moves characters left by shift and wraps the first shift characters to the
        // end. With length 5 and shift 2, abcde becomes cdeab. shift must not exceed length, or
        // arraycopy throws.
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
      }
      
      if (reverse) {
        int step = decodeFlowMirror + 41;
        decodeFlowCounter = step % 128;
        int parity = step % 2;
        char[] reversed = new char[length];
        state.cacheById = 0;
        
        while (state.cacheById < length) {
          int index = state.cacheById;
          // Reversal runs after rotation, so with the example above, cdeab becomes baedc.
          reversed[index] = decoded[length - index - 1];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Map<Integer, Object> cache = ResourceLoader.cacheById;
            Object method = cache.get(8930579);
            if (method == null) {
              method = ((Class) ResourceLoader.invokeCharIntInt((char) ((ViewConfiguration.getJumpTapTimeout() >> 16)
                      + 1774), 565 - View.getDefaultSize(0, 0), 23 - Color.green(0)))
                      .getMethod("", Object.class, Object.class);
              cache.put(8930579, method);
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
        // The reversed array replaces decoded, so the String built below reflects rotation first
        // and reversal second.
        decoded = reversed;
      }
      
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      // Every failure, including a reflection lookup error, propagates as the original Throwable
      // rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }
}
