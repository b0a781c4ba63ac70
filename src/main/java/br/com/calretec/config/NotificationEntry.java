package br.com.calretec.config;

/** A stored notification: the hash of its identity and its time. */
public class NotificationEntry {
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
