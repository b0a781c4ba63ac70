/*
 * Location callback that stores the received JSON in the shared
 * DeviceProfilingCollectors.clientThreatInfo field and then wakes every thread waiting on the
 * runnable it was given.
 */
package br.com.brilerel.haven.deviceprofiling;

import br.com.brilerel.haven.collector.LocationData;

import org.json.JSONObject;

class DeviceProfilingCollectors$2$1 implements LocationData.CallBack {
    final DeviceProfilingCollectors$2 outer;
    final Runnable waiter;

    public DeviceProfilingCollectors$2$1(DeviceProfilingCollectors$2 outer, Runnable runnable) {
        this.outer = outer;
        this.waiter = runnable;
    }

    @Override
    public void onGetInfo(JSONObject jSONObject) {
        DeviceProfilingCollectors.clientThreatInfo = jSONObject;
        // notifyAll needs the waiter's monitor. Writing the field before taking the lock makes it
        // visible to the woken thread.
        synchronized (this.waiter) {
            this.waiter.notifyAll();
        }
    }
}
