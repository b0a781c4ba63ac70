/*
 * Holds four long times in mutable fields, each with a getter and a setter. A new instance starts
 * with all four at zero.
 */
package br.com.calretec.config;

/** The times of the last manual update, app scan, client event and event. */
public class ManualUpdateTimes {
    /**
     * Zero until set, so a reader cannot tell an unset time from a stored zero.
     */
    private long updateTime;
    private long scanAppsTime;
    private long clientEventTime;
    private long eventTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getScanAppsTime() {
        return scanAppsTime;
    }

    public void setScanAppsTime(long scanAppsTime) {
        this.scanAppsTime = scanAppsTime;
    }

    public long getClientEventTime() {
        return clientEventTime;
    }

    public void setClientEventTime(long clientEventTime) {
        this.clientEventTime = clientEventTime;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
