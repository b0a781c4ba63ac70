package br.com.calretec.config;

/** The options of a Bluetooth device listing (NetworkInfoCollector.listBluetoothDevices). */
public class BluetoothQuery {
}
