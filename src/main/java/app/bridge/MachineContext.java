/*
 * Carries the Android objects tied to one instance id: an activity, a loader fragment, an app
 * context, a state object and an optional callback waiting for an activity. attachActivity stores
 * the activity and, if onResolved is set, calls it at once with that activity. requireActivity and
 * getAppContext throw a plain Exception instead of returning null when their value is unset.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;

import app.host.EitriAppLoaderFragment;

import kotlin.Unit;

public final class MachineContext {
    public final String instanceId;
    public EitriAppLoaderFragment loaderFragment;
    public Activity activity;
    public EitriSuperApp state;
    public kotlin.jvm.functions.Function1<? super Activity, Unit> onResolved;
    public Context appContext;

    public MachineContext(String instanceId) {
        this.instanceId = instanceId;
    }

    public final String getInstanceId() {
        return instanceId;
    }

    /**
     * onResolved is not cleared after it fires, so each later attach calls it again with the new
     * activity. Attaching null stores null and skips the callback.
     */
    public final void attachActivity(Activity activity) {
        this.activity = activity;
        kotlin.jvm.functions.Function1<? super Activity, Unit> cb = this.onResolved;
        if (cb != null) {
            Activity act = this.activity;
            if (act != null) {
                String msg = "EitriMachineContext.waitForNextPlayer.resolved (" + instanceId + ")";
                System.out.println(msg);
                cb.invoke(act);
            }
        }
    }

    public final Activity requireActivity() throws Exception {
        Activity activity = this.activity;
        if (activity == null) {
            String msg = "EitriMachineContext.getAndroidUIContext.error.instanceId (" + instanceId + ")";
            System.out.println(msg);
            throw new Exception("android.ui.context.not.found");
        }
        return activity;
    }

    public final void clearLoaderFragment() {
        loaderFragment = null;
    }

    public final EitriAppLoaderFragment getLoaderFragment() {
        return loaderFragment;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final EitriSuperApp getState() {
        EitriSuperApp _state = state;
        if (_state != null) return _state;
        return null;
    }

    public final void setState(EitriSuperApp _state) {
        state = _state;
    }

    /**
     * Fails when appContext was never assigned. Nothing in this class assigns it, so the public
     * field must be set from outside before this is called.
     */
    public final android.content.Context getAppContext() throws Exception {
        if (appContext == null) {
            String msg = "EitriMachineContext.getAndroidContext.error.instanceId (" + instanceId + ")";
            System.out.println(msg);
            throw new Exception("android.context.not.found");
        }
        return appContext;
    }
}
