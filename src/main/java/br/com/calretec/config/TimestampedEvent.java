package br.com.calretec.config;

/** One cell reading: its type ("c", "g", "l" or "w"), its time in epoch seconds and its record. */
public class TimestampedEvent {
    private final String type;
    private final long timestamp;
    private final CellRecord record;

    public TimestampedEvent(String type, long timestamp, CellRecord record) {
        this.type = type;
        this.timestamp = timestamp;
        this.record = record;
    }
}
