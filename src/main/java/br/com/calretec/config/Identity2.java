package br.com.calretec.config;

/** A notification's identity: the two parts its key is hashed from, and its time. */
public class Identity2 {
    private final String firstKeyPart;
    private final String secondKeyPart;
    private final long time;

    public Identity2(String firstKeyPart, String secondKeyPart, long time) {
        this.firstKeyPart = firstKeyPart;
        this.secondKeyPart = secondKeyPart;
        this.time = time;
    }

    public String getFirstKeyPart() {
        return firstKeyPart;
    }

    public String getSecondKeyPart() {
        return secondKeyPart;
    }

    public long getTime() {
        return time;
    }
}
