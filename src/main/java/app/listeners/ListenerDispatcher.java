/*
 * Lets one small object stand in for many single-method callback interfaces (Sentry, Volley,
 * Firebase tasks, datatransport and adapter item clicks). It stores a target and two arguments,
 * and when a callback fires it casts them to the types the chosen handler expects and passes them
 * on together with the callback's own argument. Creators must give fields whose types match the
 * interface the instance will be handed to; a mismatch only shows up as a ClassCastException when
 * the callback runs. Only onItemClickListener and onResponse read kind to choose among several
 * handlers; the other callbacks each have one destination and ignore it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cysario.appcea.domian.controller.CartController;
import com.cysario.appcea.domian.controller.CartController$deleteAccountSensedia$1;
import com.cysario.appcea.domian.controller.MenuController;
import com.cysario.appcea.domian.controller.OrderController;
import com.cysario.appcea.domian.controller.ProductController;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.domian.model.GiftCartViewModel;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.detailProduct.detail.ProductDetailExceptionCallback;
import com.cysario.appcea.ui.adapter.SelectGiftCartAdapter;
import com.cysario.appcea.ui.adapter.SelectSizeAdapter;
import com.cysario.appcea.util.DialogGiftCartHelper;
import com.cysario.appcea.util.DialogSizeHelper;
import com.cysario.appcea.util.ServerCallback;

import io.sentry.IHub;
import io.sentry.ILogger;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.ApplicationNotResponding;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListenerDispatcher implements SynchronizationGuard.CriticalSection, Continuation, Response.ErrorListener, Response.Listener, SelectGiftCartAdapter.onRecyclerViewItemClickListener, SelectSizeAdapter.onRecyclerViewItemClickListener, Scope.IWithTransaction, ANRWatchDog.ANRListener, Sentry.OptionsConfiguration {
    /**
     * Selects the branch in onItemClickListener and onResponse, for example 8 for the gift-card
     * handler or 4 for onFileDownloaded; a value with no case falls to that switch's default
     * branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Second and third handler inputs, cast on every call; onFileDownloaded, for instance, expects
     * a String here and a BackFile in arg2.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Takes target before kind, unlike the field order, and stores all four values without any
     * check, so a wrong type surfaces only inside the forwarded call.
     */
    public ListenerDispatcher(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void accept(ITransaction arg) {
        ActivityLifecycleIntegration.b((ActivityLifecycleIntegration) target, (Scope) arg1, (ITransaction) arg2, arg);
    }

    @Override
    public final void configure(SentryOptions arg1) {
        // The parameter named arg1 shadows the field, so the ILogger comes from this.arg1 while
        // the SentryAndroidOptions is the method parameter; renaming either carelessly would swap
        // them.
        SentryAndroid.b((Context) target, (ILogger) this.arg1, (Sentry.OptionsConfiguration) arg2, (SentryAndroidOptions) arg1);
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) target, (TransportContext) arg1, (EventInternal) arg2);
    }

    @Override
    public final void onAppNotResponding(ApplicationNotResponding arg) {
        AnrIntegration.a((AnrIntegration) target, (IHub) arg1, (SentryAndroidOptions) arg2, arg);
    }

    @Override
    public final void onErrorResponse(VolleyError arg) {
        CartController$deleteAccountSensedia$1.handleDeleteError((ServerCallback.BackBoolean) target, (CartController) arg1, (String) arg2, arg);
    }

    @Override
    public final void onItemClickListener(View arg, int arg1) {
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1_1 = this.arg1;
        Object target = this.target;
        // Kind 8 takes the gift-card path; every other kind, not only the size one, goes to the
        // size dialog helper with arg2 cast to List.
        switch (kind) {
            case 8:
                DialogGiftCartHelper.dismissAndRespondGift((Dialog) target, (ServerCallback.BackGiftCartCallback) arg1_1, (GiftCartViewModel) arg2, arg, arg1);
                return;
            default:
                DialogSizeHelper.dismissAndRespondSize((Dialog) target, (ServerCallback.BackSizeCallback) arg1_1, (List) arg2, arg, arg1);
                return;
        }
    }

    @Override
    public final void onResponse(Object arg) {
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            case 3:
                MenuController.onDepartmentBannerResult((MenuController) target, (ServerCallback.BackString) arg1, (String) arg2, (JSONArray) arg);
                return;
            case 4:
                OrderController.onFileDownloaded((Context) target, (String) arg1, (ServerCallback.BackFile) arg2, (byte[]) arg);
                return;
            case 5:
                ProductController.handleProductDetailResponse((ProductController) target, (ServerCallback.BackProductDetail) arg1, (ProductDetailExceptionCallback) arg2, (JSONObject) arg);
                return;
            case 6:
                UserController.handleUserResponse((UserController) target, (UserViewModel) arg1, (ServerCallback.BackUser) arg2, (JSONObject) arg);
                return;
            // Any kind other than 3 to 6, such as 0 or 7, lands here, so a new response kind needs
            // its own case above this line or it will be cast for the boolean handler.
            default:
                UserController.handleBooleanResponse((UserController) target, (ServerCallback.BackBoolean) arg1, (String) arg2, (JSONObject) arg);
                return;
        }
    }

    @Override
    public final Object then(Task arg1) {
        // Same shadowing as configure: this.arg1 and arg2 are the two stored tasks, and the
        // parameter is the completed task handed to this continuation.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) target, (Task) this.arg1, (Task) arg2, arg1);
    }
}
