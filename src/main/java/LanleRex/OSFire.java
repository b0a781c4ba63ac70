package LanleRex;

/** The working state of WifiScanReceiver's string decoder: its index, the rotation and the character in hand. */
public final class OSFire {
    public int cacheById;
    public int shift;
    public char hashCode;
}
