package br.com.calretec.items;

/** One stored biometric item: its key and the time it was recorded. */
public class BiometricEntry {
    private String key;
    private long time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
