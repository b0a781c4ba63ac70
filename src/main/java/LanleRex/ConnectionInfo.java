package LanleRex;

/** The Wi-Fi network the device is connected to; name and title match a ConfigEntry's (SSID, BSSID). */
public class ConnectionInfo {
    private final String name;
    private final String title;
    private final int frequency;
    private final String address;

    public ConnectionInfo(String name, String title, int frequency, String address) {
        this.name = name;
        this.title = title;
        this.frequency = frequency;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
