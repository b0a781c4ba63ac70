/*
 * Declares the device readings an implementation must supply: Wi-Fi scan results and connection
 * details, telephony and cell data, SIM and network country codes, and the bonded Bluetooth
 * devices. Each method returns one reading, and the interface holds no state of its own.
 */
package br.com.calretec.network;

import br.com.calretec.config.BluetoothQuery;
import br.com.calretec.config.CompactPayload;
import br.com.calretec.config.TimestampedEvent;
import br.com.calretec.config.UploadRecord;

import java.util.List;

/** The radio and network readings of the device (NetworkInfoCollector). */
public interface ConsentProvider {
    List<CompactPayload> getWifiScanResults();
    String getNetworkType();
    String getNetworkOperatorName();
    /**
     * Boxed, so null is a possible answer alongside a count.
     */
    Integer getPhoneCount();
    String getDataActivity();
    String getPhoneType();
    String getWifiSsid();
    String getWifiBssid();
    String getDeviceId();
    String getSimCountryIso();
    String getNetworkCountryIso();
    String getCellLocation();
    boolean isWifiConnected();
    boolean isMobileConnected();
    String getDataState();
    String getCoarseCellInfo();
    List<TimestampedEvent> getAllCellReadings();
    /**
     * Takes a BluetoothQuery and answers with UploadRecord entries, each describing one bonded
     * device.
     */
    List<UploadRecord> listBluetoothDevices(BluetoothQuery preferences);
}
