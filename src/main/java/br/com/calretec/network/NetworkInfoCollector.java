/*
 * Gathers a snapshot of the device's radio surroundings for the ConsentProvider contract:
 * telephony properties, Wi-Fi connection and scan results, connectivity state, visible cells and
 * bonded Bluetooth devices. The constructor looks up the telephony, Wi-Fi and connectivity
 * services once, and every later call reads through those shared handles. Each interface method
 * except the two connectivity checks wraps its platform calls in a try block, passes any exception
 * to the error reporter with a fixed code string, and falls back to an empty string, an empty list
 * or null instead of throwing. Cell readings flow from getAllCellReadings into toCellReadings,
 * which picks a per-technology builder, fills a CellRecord through the small accessor methods and
 * stamps it with epoch seconds from convertTimestamp.
 */
package br.com.calretec.network;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import br.com.calretec.config.BluetoothQuery;
import br.com.calretec.config.CellRecord;
import br.com.calretec.config.CompactPayload;
import br.com.calretec.config.TimestampedEvent;
import br.com.calretec.config.UploadRecord;
import br.com.calretec.heartbeat.utils.OFDException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetworkInfoCollector implements ConsentProvider {

    /**
     * Used for every permission check and for the system service lookups made in the constructor.
     */
    private Context context;

    /**
     * Source for network type, operator, SIM, device id and cell queries; shared by all telephony
     * getters.
     */
    private TelephonyManager telephonyManager;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    /**
     * Receives each exception caught by the interface methods together with a per-method code
     * string; the code is the only thing telling reports from different getters apart.
     */
    private OFDException errorReporter;

    /**
     * Resolves the three system services once so that every getter reuses the same handles instead
     * of looking them up per call.
     */
    public NetworkInfoCollector(Context context, OFDException errorReporter) {

        this.context = context;
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.errorReporter = errorReporter;
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so it is checked against
     * this process's pid and uid there; on older releases the method reports PERMISSION_GRANTED
     * without asking, since no such permission exists to grant.
     */
    private int checkBluetoothConnectPermission() {
        int result = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result = context.checkPermission(Manifest.permission.BLUETOOTH_CONNECT, Process.myPid(), Process.myUid());
        }
        return result;
    }

    /**
     * The one-line accessors below each forward a single field from a cell identity or signal
     * strength object; overloading by parameter type lets each builder call the same name (getDbm,
     * getLevel, getMcc and so on) for its own radio technology.
     */
    public Integer getAsuLevel(CellSignalStrengthWcdma signalStrengthWcdma) {
        return signalStrengthWcdma.getAsuLevel();
    }

    public Integer getAsuLevel(CellSignalStrengthLte signalStrengthLte) {
        return signalStrengthLte.getAsuLevel();
    }

    public Integer getBasestationId(CellIdentityCdma cellIdentityCdma) {
        return cellIdentityCdma.getBasestationId();
    }

    public Integer getLatitude(CellIdentityCdma cellIdentityCdma) {
        return cellIdentityCdma.getLatitude();
    }

    public Integer getAsuLevel(CellSignalStrengthCdma signalStrengthCdma) {
        return signalStrengthCdma.getAsuLevel();
    }
    public Integer getNetworkId(CellIdentityCdma cellIdentityCdma) {
        return cellIdentityCdma.getNetworkId();
    }

    public Integer getSystemId(CellIdentityCdma cellIdentityCdma) {
        return cellIdentityCdma.getSystemId();
    }
    public Integer getLongitude(CellIdentityCdma cellIdentityCdma) {
        return cellIdentityCdma.getLongitude();
    }

    public Integer getDbm(CellSignalStrengthCdma signalStrengthCdma) {
        return signalStrengthCdma.getDbm();
    }

    public Integer getLevel(CellSignalStrengthCdma signalStrengthCdma) {
        return signalStrengthCdma.getLevel();
    }

    public Integer getLac(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getLac();
    }

    /**
     * getBsic, getArfcn, getEarfcn and getUarfcn exist on the platform only from API 24 (N); below
     * that these wrappers return null, so the record receives null rather than a call to a missing
     * method.
     */
    public Integer getBsic(CellIdentityGsm cellIdentityGsm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return  cellIdentityGsm.getBsic();
        } else {
            return null;
        }
    }
    public Integer getMnc(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getMnc();
    }
    public Integer getAsuLevel(CellSignalStrengthGsm signalStrengthGsm) {
        return signalStrengthGsm.getAsuLevel();
    }
    public Integer getMcc(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getMcc();
    }
    public Integer getArfcn(CellIdentityGsm cellIdentityGsm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return cellIdentityGsm.getArfcn();
        } else {
            return null;
        }
    }
    public Integer getDbm(CellSignalStrengthGsm signalStrengthGsm) {
        return signalStrengthGsm.getDbm();
    }
    public Integer getLevel(CellSignalStrengthGsm signalStrengthGsm) {
        return signalStrengthGsm.getLevel();
    }
    public Integer getCid(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getCid();
    }

    public Integer getEarfcn(CellIdentityLte cellIdentityLte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return cellIdentityLte.getEarfcn();
        } else {
            return null;
        }
    }

    public Integer getTac(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getTac();
    }

    public Integer getMnc(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getMnc();
    }

    public Integer getPci(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getPci();
    }

    public Integer getCi(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getCi();
    }

    public Integer getDbm(CellSignalStrengthLte signalStrengthLte) {
        return signalStrengthLte.getDbm();
    }

    public Integer getLevel(CellSignalStrengthLte signalStrengthLte) {
        return signalStrengthLte.getLevel();
    }

    public Integer getMcc(CellIdentityLte cellIdentityLte) {
        return cellIdentityLte.getMcc();
    }

    public Integer getCid(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getCid();
    }

    public Integer getMnc(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getMnc();
    }

    public Integer getLac(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getLac();
    }

    public Integer getMcc(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getMcc();
    }

    public Integer getPsc(CellIdentityWcdma cellIdentityWcdma) {
        return cellIdentityWcdma.getPsc();
    }

    public Integer getUarfcn(CellIdentityWcdma cellIdentityWcdma) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return cellIdentityWcdma.getUarfcn();
        } else {
            return null;
        }
    }

    public Integer getDbm(CellSignalStrengthWcdma signalStrengthWcdma ) {
        return signalStrengthWcdma.getDbm();
    }
    public Integer getLevel(CellSignalStrengthWcdma signalStrengthWcdma ) {
        return signalStrengthWcdma.getLevel();
    }

    /**
     * The caller must pass a CellInfoGsm or the cast throws ClassCastException; toCellReadings
     * guarantees this with its instanceof chain. MCC and MNC arrive as int and are turned into
     * text with String.valueOf, so an MNC read as the int 5 is stored as "5".
     */
    private CellRecord buildGsmRecord(CellInfo cellInfo) {

        CellInfoGsm cellInfoGsm = (CellInfoGsm)cellInfo;
        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();

        CellRecord lastReading = new CellRecord();
        lastReading.setArfcn(getArfcn(cellIdentityGsm));
        lastReading.setBsic(getBsic(cellIdentityGsm));
        lastReading.setCid(getCid(cellIdentityGsm));
        lastReading.setLac(getLac(cellIdentityGsm));
        lastReading.setMcc(String.valueOf(getMcc(cellIdentityGsm)));
        lastReading.setMnc(String.valueOf(getMnc(cellIdentityGsm)));
        lastReading.setAsuLevel(getAsuLevel(cellSignalStrengthGsm));
        lastReading.setDbm(getDbm(cellSignalStrengthGsm));
        lastReading.setLevel(getLevel(cellSignalStrengthGsm));
        lastReading.setRegistered(isRegistered(cellInfo));

        return lastReading;

    }

    /**
     * CDMA cells carry no MCC/MNC or cell id, so this record is filled with the base station,
     * network and system ids plus the latitude and longitude the platform reports for the base
     * station.
     */
    private CellRecord buildCdmaRecord(CellInfo cellInfo) {

        CellInfoCdma cellInfoCdma = (CellInfoCdma)cellInfo;
        CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();

        CellRecord lastReading = new CellRecord();
        lastReading.setLatitude(getLatitude(cellIdentityCdma));
        lastReading.setLongitude(getLongitude(cellIdentityCdma));
        lastReading.setAsuLevel(getAsuLevel(cellSignalStrengthCdma));
        lastReading.setDbm(getDbm(cellSignalStrengthCdma));
        lastReading.setBasestationId(getBasestationId(cellIdentityCdma));
        lastReading.setNetworkId(getNetworkId(cellIdentityCdma));
        lastReading.setSystemId(getSystemId(cellIdentityCdma));
        lastReading.setLevel(getLevel(cellSignalStrengthCdma));
        lastReading.setRegistered(isRegistered(cellInfo));
        return lastReading;

    }

    /**
     * Expects a CellInfoLte; LTE cells are identified by CI, PCI and TAC instead of the GSM-style
     * cid and lac, and EARFCN is null below API 24.
     */
    private CellRecord buildLteRecord(CellInfo cellInfo) {

        CellInfoLte cellInfoLte = (CellInfoLte)cellInfo;
        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();

        CellRecord lastReading = new CellRecord();

        lastReading.setCi(getCi(cellIdentityLte));
        lastReading.setEarfcn(getEarfcn(cellIdentityLte));
        lastReading.setMnc(String.valueOf(getMnc(cellIdentityLte)));
        lastReading.setMcc(String.valueOf(getMcc(cellIdentityLte)));
        lastReading.setPci(getPci(cellIdentityLte));
        lastReading.setTac(getTac(cellIdentityLte));
        lastReading.setAsuLevel(getAsuLevel(cellSignalStrengthLte));
        lastReading.setDbm(getDbm(cellSignalStrengthLte));
        lastReading.setLevel(getLevel(cellSignalStrengthLte));
        lastReading.setRegistered(isRegistered(cellInfo));

        return lastReading;

    }

    /**
     * Expects a CellInfoWcdma; fills cid, lac and the primary scrambling code, with UARFCN null
     * below API 24.
     */
    private CellRecord buildWcdmaRecord(CellInfo cellInfo) {

        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma)cellInfo;
        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();

        CellRecord lastReading = new CellRecord();

        lastReading.setCid(getCid(cellIdentityWcdma));
        lastReading.setLac(getLac(cellIdentityWcdma));
        lastReading.setMcc(String.valueOf(getMcc(cellIdentityWcdma)));
        lastReading.setMnc(String.valueOf(getMnc(cellIdentityWcdma)));
        lastReading.setPsc(getPsc(cellIdentityWcdma));
        lastReading.setUarfcn(getUarfcn(cellIdentityWcdma));
        lastReading.setAsuLevel(getAsuLevel(cellSignalStrengthWcdma));
        lastReading.setDbm(getDbm(cellSignalStrengthWcdma));
        lastReading.setLevel(getLevel(cellSignalStrengthWcdma));
        lastReading.setRegistered(isRegistered(cellInfo));

        return lastReading;

    }

    /**
     * True for the cell the modem is currently camped on; every builder stores it and describeCell
     * uses it to choose which cell to format.
     */
    public boolean isRegistered(CellInfo cellInfo) {
        return cellInfo.isRegistered();
    }


    /**
     * Needs fine location and returns "" without it. It takes a fresh getAllCellInfo list and
     * prefers the first registered cell; if none is registered it keeps the passed cell, and if
     * that is null it takes the first entry. For [neighbour A, registered B, neighbour C] B is
     * formatted. A null or empty list gives null.
     */
    private String describeCell(CellInfo cellInfo) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        if (allCellInfo != null && allCellInfo.size() > 0) {

            CellInfo lastReading = cellInfo;

            for (CellInfo cell : allCellInfo) {
                if (cell.isRegistered()) {
                    lastReading = cell;
                    break;
                }
            }

            if (lastReading == null)
                lastReading = allCellInfo.get(0);

            return CellInfoFormatter.format(lastReading);

        }
        return null;
    }

    @Override
    public java.util.List<CompactPayload> getWifiScanResults() {
        try {

            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                List<ScanResult> results = wifiManager.getScanResults();

                java.util.List<CompactPayload> compactScanResults = new ArrayList<>();
                for (ScanResult scanResult : results) {
                    CompactPayload compactScanResult = new CompactPayload();
                    compactScanResult.setSsid(scanResult.SSID);
                    compactScanResult.setBssid(scanResult.BSSID);
                    compactScanResult.setCapabilities(scanResult.capabilities);
                    compactScanResult.setLevel(scanResult.level);
                    compactScanResult.setFrequency(scanResult.frequency);
                    // ScanResult.timestamp is kept as microseconds since boot, unlike cell
                    // readings, which convertTimestamp turns into epoch seconds.
                    compactScanResult.setTimestamp(scanResult.timestamp);
                    compactScanResult.setPasspointNetwork(scanResult.isPasspointNetwork());
                    compactScanResult.setChannelWidth(scanResult.channelWidth);
                    compactScanResult.setCenterFreq0(scanResult.centerFreq0);
                    compactScanResult.setCenterFreq1(scanResult.centerFreq1);
                    compactScanResult.setIs80211mcResponder(scanResult.is80211mcResponder());

                    compactScanResults.add(compactScanResult);
                }
                return compactScanResults;
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            errorReporter.report(e, "163");
        }
        return new ArrayList<>();
    }

    @Override
    public String getNetworkType() {
        try {
            return String.valueOf(telephonyManager.getNetworkType());
        } catch (Exception e) {
            errorReporter.report(e, "145");
        }
        return "";
    }

    @Override
    public String getNetworkOperatorName() {
        try {
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            errorReporter.report(e, "142");
        }
        return "";
    }

    @Override
    public Integer getPhoneCount() {
        // The only getter here that returns null on failure rather than an empty value, so callers
        // must handle a null Integer.
        try {
            return telephonyManager.getPhoneCount();
        } catch (Exception e) {
            errorReporter.report(e, "160");
            return null;
        }
    }

    @Override
    public String getDataActivity() {
        try {
            // Like getPhoneType and getDataState, this returns the platform int constant as its
            // decimal text, with "" after an exception.
            return String.valueOf(telephonyManager.getDataActivity());
        } catch (Exception e) {
            errorReporter.report(e, "144");
        }
        return "";
    }

    @Override
    public String getPhoneType() {
        try {
            return String.valueOf(telephonyManager.getPhoneType());
        } catch (Exception e) {
            errorReporter.report(e, "146");
        }
        return "";
    }

    @Override
    public String getWifiSsid() {
        try {
            // The platform gives the placeholder "<unknown ssid>" when no SSID can be shown to the
            // app, and that case is mapped to ""; a real SSID comes back as the platform returns
            // it, usually wrapped in double quotes.
            String ssid = wifiManager.getConnectionInfo().getSSID();
            return !ssid.equals("<unknown ssid>") ? ssid : "";
        } catch (Exception e) {
            errorReporter.report(e, "151");
        }
        return "";
    }

    @Override
    public String getWifiBssid() {
        try {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null BSSID, as when no network is connected, is mapped to "" so callers always get
            // a string.
            return wifiInfo.getBSSID() != null ? wifiInfo.getBSSID() : "";
        } catch (Exception e) {
            errorReporter.report(e, "155");
        }
        return "";
    }

    @Override
    public String getDeviceId() {
        try {
            // From Android 10 (Q) ordinary apps can no longer read the device identifier, so "" is
            // returned before any permission check; on older releases it needs READ_PHONE_STATE,
            // and without it the method also ends with "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";

            }
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            errorReporter.report(e, "147");
        }
        return "";
    }

    @Override
    public String getSimCountryIso() {
        try {
            // Returns the SIM's country as the platform's ISO code text, with "" after an
            // exception; getNetworkCountryIso below does the same for the registered network.
            return telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            errorReporter.report(e, "150");
        }
        return "";
    }

    @Override
    public String getNetworkCountryIso() {
        try {
            return telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            errorReporter.report(e, "149");
        }
        return "";
    }
    @Override
    public String getCellLocation() {
        try {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // String.valueOf renders the CellLocation's own text form, so a null location from
                // the platform becomes the text "null" rather than "".
                return String.valueOf(telephonyManager.getCellLocation());
            }
        } catch (Exception e) {
            errorReporter.report(e, "148");
        }
        return "";
    }

    @Override
    public boolean isWifiConnected() {

        // Reads the legacy per-type NetworkInfo for Wi-Fi; there is no try block here, so any
        // exception reaches the caller.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();

    }

    @Override
    public boolean isMobileConnected() {

        // A device with no mobile radio gets a null NetworkInfo, which this counts as not
        // connected.
        android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isConnected();

    }

    @Override
    public String getDataState() {
        try {
            return String.valueOf(telephonyManager.getDataState());
        } catch (Exception e) {
            errorReporter.report(e, "143");
        }
        return "";
    }

    @Override
    public String getCoarseCellInfo() {
        try {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return describeCell(null);
            }
            return null;
        } catch (Exception e) {
            errorReporter.report(e, "164");
        }
        return "";
    }

    @Override
    public java.util.List<TimestampedEvent> getAllCellReadings() {
        List<CellInfo> allCellInfo;
        try {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                allCellInfo = telephonyManager.getAllCellInfo();
                return toCellReadings(allCellInfo);
            }
        } catch (Exception e) {
            errorReporter.report(e, "161");
        }
        return new LinkedList<>();
    }

    @Override
    public List<UploadRecord> listBluetoothDevices(BluetoothQuery preferences) {

        ArrayList<UploadRecord> bluetoothDevices = new ArrayList<>();

        try {
            if (checkBluetoothConnectPermission() == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

                    Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                    if (pairedDevices != null && !pairedDevices.isEmpty()) {


                        for (BluetoothDevice pairedDevice : pairedDevices) {
                            UploadRecord bluetoothDevice = new UploadRecord();
                            bluetoothDevice.setAddress(getAddress(pairedDevice));
                            bluetoothDevice.setBluetoothClass(getClassName(pairedDevice));
                            bluetoothDevice.setBondState(getBondState(pairedDevice));
                            bluetoothDevice.setName(getName(pairedDevice));
                            bluetoothDevice.setDeviceType(getDeviceType(pairedDevice));
                            bluetoothDevice.setUuids(listBluetoothUuids(pairedDevice));
                            bluetoothDevices.add(bluetoothDevice);
                        }
                    }
                } else {
                    return new ArrayList<>();
                }
            }
        } catch (Exception e) {
            errorReporter.report(e, "162");
        }
        return bluetoothDevices;
    }

    /**
     * Each service UUID goes into its own single-entry map under the key "mUuid", so a device with
     * two cached UUIDs yields two maps; a null device gives an empty list.
     */
    public List<HashMap<String, String>> listBluetoothUuids(BluetoothDevice device) {

        List<HashMap<String, String>> deviceUuids = new ArrayList<>();
        if (device != null) {

            ParcelUuid[] uuids = device.getUuids();
            // getUuids() is null when the device's services are not cached
            if (uuids != null) {
                for (ParcelUuid uuid : uuids) {
                    HashMap<String, String> deviceUuid = new HashMap<>();
                    deviceUuid.put("mUuid", uuid.toString());
                    deviceUuids.add(deviceUuid);
                }
            }
        }
        return deviceUuids;
    }
    public String getAddress(BluetoothDevice device) {
        return device.getAddress();
    }

    public String getClassName(BluetoothDevice device) {
        // Stores the text form of the device's BluetoothClass, which encodes its major and minor
        // device class.
        return device.getBluetoothClass().toString();
    }

    /**
     * Returns the platform bond constant; devices from getBondedDevices normally report
     * BOND_BONDED (12).
     */
    public int getBondState(BluetoothDevice device) {
        return device.getBondState();
    }

    public String getName(BluetoothDevice device) {
        return device.getName();
    }

    /**
     * Returns the platform DEVICE_TYPE constant: 1 classic, 2 low energy, 3 dual mode, 0 unknown.
     */
    public int getDeviceType(BluetoothDevice device) {
        return device.getType();
    }

    /**
     * Keeps input order and tags each reading with a one-letter type string: "c" for CDMA, "g" for
     * GSM, "l" for LTE, "w" for WCDMA. Any other CellInfo subclass leaves event null and is
     * skipped, so the output can be shorter than the input; an empty input gives an empty list.
     */
    private List<TimestampedEvent> toCellReadings(List<CellInfo> cellReadings) {

        List<TimestampedEvent> cellInfoList = new ArrayList<>();

        for (CellInfo cellReading : cellReadings) {

            TimestampedEvent event = null;
            long timestamp = convertTimestamp(cellReading.getTimeStamp());

            if (cellReading instanceof CellInfoCdma) {
                event = new TimestampedEvent("c", timestamp, buildCdmaRecord(cellReading));
            } else if (cellReading instanceof CellInfoGsm) {
                event = new TimestampedEvent("g", timestamp, buildGsmRecord(cellReading));
            } else if (cellReading instanceof CellInfoLte) {
                event = new TimestampedEvent("l", timestamp, buildLteRecord(cellReading));
            } else if (cellReading instanceof CellInfoWcdma) {
                event = new TimestampedEvent("w",timestamp, buildWcdmaRecord(cellReading));
            }
             if (event != null) {
                 cellInfoList.add(event);
             }
        }

        return cellInfoList;
    }

    // Converts a CellInfo timestamp (nanoseconds since boot) to epoch seconds.
    private long convertTimestamp(long cellInfoTimestamp) {

        // Boot time is derived as wall-clock now minus time since boot, both truncated to whole
        // seconds, so the result can be off by up to about a second and follows any wall-clock
        // change made since boot.
        long systemTimeMilliSeconds = System.currentTimeMillis();
        long systemTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(systemTimeMilliSeconds);

        long uptimeMilliSeconds = SystemClock.elapsedRealtime();
        long uptimeSeconds = TimeUnit.MILLISECONDS.toSeconds(uptimeMilliSeconds);

        long bootTimeSeconds = systemTimeSeconds - uptimeSeconds;

        // Example: now 10,000,500 ms gives 10,000 s; elapsedRealtime 3,600,900 ms gives 3,600 s;
        // boot time is 6,400 s. A cell timestamp of 3,500,000,000,000 ns is 3,500 s, so the result
        // is 9,900, a reading 100 seconds old.
        long cellInfoSeconds = TimeUnit.NANOSECONDS.toSeconds(cellInfoTimestamp);

        return bootTimeSeconds + cellInfoSeconds;
    }

}
