/*
 * Bundles many unrelated callback interfaces into one final class, so a single object type can
 * serve as a camera analyzer, a future resolver, a navigation listener, a task continuation, an Rx
 * predicate and more. Each instance captures one target object in e and an integer tag in d. Every
 * callback casts e to the type it expects and forwards it, with the callback's own arguments, to a
 * static method, returning that method's result unchanged. Where one interface has several
 * possible targets, d picks the branch, and any unlisted tag falls to the default branch. An
 * instance therefore works only through the callback its tag and captured object were built for.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.core.n_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseCEASMSFragment;
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePermissionsFragment;
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity;
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.HomeFragment;
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels.HomeViewModel;
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider;

import com.privora.acessobio_android.activities.CameraXBaseActivity;
import com.privora.acessobio_android.activities.SelfieXActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Predicate;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond its two final fields, so an instance does not change after construction
 * and can be registered more than once. Which of its interface methods are meaningful depends on
 * the tag and object it was built with.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, NavigationBarView.OnItemSelectedListener, ActivityResultCallback, BottomNavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, ImageAnalysis.Analyzer, OnFailureListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, ProgramaticContextualTriggers.Listener {

    // Selects which target call each callback forwards to
    public final int d;
    /**
     * Captured receiver handed to the forwarded call. Its runtime type must match the cast in
     * whichever callback runs for this instance's tag, or that callback throws ClassCastException.
     */
    public final Object e;

    /**
     * Takes the target first and the tag second. Nothing checks that they agree, so a tag of 3
     * built with a ListenableFuture reaches the LiveDataObservable cast and fails when the
     * callback fires, not here.
     */
    public a_2(Object obj, int value) {
        this.d = value;
        this.e = obj;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        // Ignores the tag: every frame goes to the activity's static handler along with the
        // captured object, so any instance used as an analyzer must carry a CameraXBaseActivity.
        CameraXBaseActivity.g((CameraXBaseActivity) this.e, imageProxy);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer obj) {
        // Tags 0 to 4 each select a different resolver, and every other value lands in the
        // YuvToJpegProcessor branch. The returned object is whatever the target yields, and
        // CallbackToFutureAdapter treats it only as a descriptive tag for the future.
        switch (this.d) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.e, obj);
            case 1:
                return CameraRepository.a((CameraRepository) this.e, obj);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) this.e, obj);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) this.e, obj);
            case 4:
                // Here the captured object is itself a ListenableFuture rather than an owning
                // component, and it is passed along with the completer.
                return Futures.a((ListenableFuture) this.e, obj);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) this.e, obj);
        }
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard's critical section. Tags 15 and 16 call instance
        // methods on the captured store directly, while 17 and the default go through static
        // helpers of Uploader and WorkInitializer. For example, d = 16 returns whatever cleanUp()
        // returns, as an Object.
        switch (this.d) {
            case 15:
                return ((ClientHealthMetricsStore) this.e).loadClientMetrics();
            case 16:
                return ((EventStore) this.e).cleanUp();
            case 17:
                return Uploader.i((Uploader) this.e);
            default:
                return WorkInitializer.a((WorkInitializer) this.e);
        }
    }

    /**
     * These three Analyzer methods pass this adapter itself to n_2, not the captured object, so
     * their results do not depend on d or e.
     */
    @Override
    public final int getTargetCoordinateSystem() {
        return n_2.a(this);
    }

    @Override
    public final Size getTargetResolutionOverride() {
        return n_2.b(this);
    }

    @Override
    public final void handle(Provider provider) {
        // Tags 21, 24 and 25 pick their deferred handlers explicitly, and any other tag takes the
        // ProxyAnalyticsConnector branch. The Provider arrives once the deferred dependency is
        // available and is forwarded as is.
        switch (this.d) {
            case 21:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.e, provider);
                return;
            case 24:
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) this.e, provider);
                return;
            case 25:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.e, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.e, provider);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result's type depends on the contract that launched it. Tag 8 expects an
        // ActivityResult; any other tag expects a Map, as handed to the permissions handler.
        switch (this.d) {
            case 8:
                BaseCEASMSFragment.handleActivityResult((BaseCEASMSFragment) this.e, (ActivityResult) obj);
                return;
            default:
                BasePermissionsFragment.handlePermissionsResult((BasePermissionsFragment) this.e, (Map) obj);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Passes the captured View as the first argument and returns the helper's boolean, which
        // tells the input connection whether the committed content was handled.
        return InputConnectionCompat.a((View) this.e, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onComplete(Task task) {
        // The captured object is a Kotlin Function0 rather than an owner. The task is handed over
        // with it whenever it completes, whether it succeeded or failed.
        FirebaseRemoteConfigProvider.handleTaskComplete((Function0) this.e, task);
    }

    @Override
    public final void onEventTrigger(String str) {
        // Each trigger name is pushed through the captured FlowableEmitter by the module's static
        // helper, turning listener calls into stream items.
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) this.e, str);
    }

    @Override
    public final void onFailure(Exception exc) {
        // The captured object is an ImageProxy, so the failure handler receives that frame
        // together with the exception.
        SelfieXActivity.n((ImageProxy) this.e, exc);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Tag 7 delegates to NavigationUI with the captured NavController, and any other tag
        // treats e as a HomeActivity. The boolean return tells the navigation bar whether to show
        // the item as selected.
        switch (this.d) {
            case 7:
                return NavigationUI.c((NavController) this.e, menuItem);
            default:
                return HomeActivity.handleNavigationItemSelected((HomeActivity) this.e, menuItem);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The captured object is the view model itself, which the fragment's static handler
        // receives on every swipe-to-refresh gesture.
        HomeFragment.handleRefresh((HomeViewModel) this.e);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns the drag handle's boolean, which reports to the accessibility framework whether
        // the command was performed.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.e, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // The drawing call receives the captured layout along with the canvas to draw on.
        MaskableFrameLayout.a((MaskableFrameLayout) this.e, canvas);
    }

    @Override
    public final boolean test(Object obj) {
        // Tag 26 filters fetch responses through the cache client, and every other tag filters
        // single campaign contents. The element type flowing into the predicate must therefore
        // match the tag, or the cast throws.
        switch (this.d) {
            case 26:
                return CampaignCacheClient.c((CampaignCacheClient) this.e, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) this.e, (CampaignProto.ThickContent) obj);
        }
    }

    @Override
    public final Object then(Task task) {
        // Tag 22 continues a task through the session coordinator. Any other tag hands the task
        // and a captured CountDownLatch to the Crashlytics utility, whose return value becomes the
        // continuation's result.
        switch (this.d) {
            case 22:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.e, task);
            default:
                return Utils.c((CountDownLatch) this.e, task);
        }
    }

    @Override
    public final void updateTransform(Matrix matrix) {
        n_2.c(this, matrix);
    }
}
