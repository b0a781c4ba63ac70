/*
 * Holds the readings of one bonded Bluetooth device as plain fields, filled one at a time through
 * setters; the class has no getters.
 */
package br.com.calretec.config;

import java.util.HashMap;
import java.util.List;

/** One bonded Bluetooth device; the fields stay null until set. */
public class UploadRecord {
    private String address;
    private String bluetoothClass;
    /**
     * Boxed so that an unset state stays null; setBondState boxes its int argument.
     */
    private Integer bondState;
    private String name;
    private Integer deviceType;
    private List<HashMap<String, String>> uuids;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBluetoothClass(String bluetoothClass) {
        this.bluetoothClass = bluetoothClass;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show here.
     */
    public void setUuids(List<HashMap<String, String>> uuids) {
        this.uuids = uuids;
    }
}
