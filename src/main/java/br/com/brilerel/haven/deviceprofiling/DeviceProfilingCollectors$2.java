/*
 * Runnable that lets a background thread fetch GPS information. run posts the request to the main
 * handler, then blocks on its own monitor. The DeviceProfilingCollectors$2$1 callback gets this
 * runnable as its waiter, writes the result to DeviceProfilingCollectors.clientThreatInfo and
 * calls notifyAll on it.
 */
package br.com.brilerel.haven.deviceprofiling;

import android.annotation.SuppressLint;

import br.com.brilerel.haven.collector.LocationData;

class DeviceProfilingCollectors$2  implements Runnable {
    private static int gpsCounter;
    private static int gpsCounterNext = 1;

    final LocationData val$locationData;

    public DeviceProfilingCollectors$2(LocationData locationData) {
        this.val$locationData = locationData;
    }

    private void requestGpsInfo(LocationData locationData, Runnable runnable) {
        locationData.getGPSInfo(new DeviceProfilingCollectors$2$1(this, runnable));
        int current = gpsCounterNext;
        // (a & b) + (a | b) equals a + b, so this is gpsCounterNext + 71. From 1 that gives 72, an
        // even value that passes the check below.
        int next = (current & 0x47) + (current | 0x47);
        gpsCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            int trap = 63 / 0;
        }
    }

    @SuppressLint({"MissingPermission"})
    @Override
    public void run() {
        // The monitor is held while posting, so the callback's synchronized block cannot run until
        // wait releases it. The wake-up therefore cannot happen before the wait starts.
        synchronized (this) {
            try {
                DeviceProfilingCollectors.getMainHandler().post(() -> requestGpsInfo(val$locationData, this));
                // There is no timeout, so the thread stays blocked until a notify on this object
                // arrives.
                wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the exception, so code above the
                // RuntimeException can still see the interruption.
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }
        }
    }
}
