package LanleRex;

/** The labels LocationTracker gives a fix: its accuracy and its provider. */
public final class LocationTypes {
    private LocationTypes() {
    }

    public enum ACCURACY { good, fair, poor }

    public enum PROVIDER { gps, network, passive }
}
