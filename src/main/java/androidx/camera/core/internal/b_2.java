/*
 * Provides one stateless callback class for library and app interfaces whose handlers need no
 * captured receiver. Every method forwards its arguments to a static function and returns that
 * function's result. The only field, the tag d, is read only by the methods with several possible
 * targets: interpolation curves, version extractors, failure handlers, predicates, success
 * continuations and byte transformers. A tag outside a method's listed cases takes that method's
 * default branch, so one tag value means different things in different methods. For example, tag 1
 * selects PreSelfCheckoutActivity in onFailure but Transition.c in getInterpolation.
 */
package androidx.camera.core.internal;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.adjust.sdk.OnDeeplinkResponseListener;
import com.android.volley.Response;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.ui.activity.presentation.start.StartActivity;
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity;
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity;
import com.cysario.appcea.ui.util.AdapterExtensionKt;
import com.cysario.appcea.util.ToolbarDropDownCustomView;
import com.cysario.appcea.util.smartPush.geofences.GeofencesUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import org.json.JSONObject;

/**
 * Captures no object, so instances differ only by tag. Two instances with the same tag behave
 * identically, and callbacks that ignore the tag behave the same for every instance.
 */
public final class b_2 implements Preview.SurfaceProvider, Interpolator, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, ImmutableSortedMap.Builder.KeyTranslator, OnSuccessListener, BiFunction, Predicate, Continuation, SuccessContinuation, OnDeeplinkResponseListener, Response.Listener, OnFailureListener, ToolbarDropDownCustomView.OnClickClose, TabLayoutMediator.TabConfigurationStrategy, Sentry.OptionsConfiguration {

    // Selects which target call each callback forwards to
    public final int d;

    /**
     * Accepts any int. Its meaning is settled only when a callback runs, against that callback's
     * own switch.
     */
    public b_2(int i) {
        this.d = i;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override // com.cysario.appcea.util.ToolbarDropDownCustomView.OnClickClose
    public final void clickClose() {
        ShowcaseActivity.handleClickClose();
    }

    @Override // io.sentry.Sentry.OptionsConfiguration
    public final void configure(SentryOptions sentryOptions) {
        // Casts the generic options to the Android subtype before configuring them, which holds
        // only when Sentry passes a SentryAndroidOptions; otherwise ClassCastException is thrown.
        SentryAndroid.a((SentryAndroidOptions) sentryOptions);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // Returns the counted length, which the text field uses for its character counter instead
        // of the raw string length.
        return TextInputLayout.a(editable);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Tags 10, 11 and 12 pick three extractors, and every other tag uses
        // FirebaseCommonRegistrar.a. Each receives the component's Context and returns a String.
        switch (this.d) {
            case 10:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 11:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 12:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Tags 1 through 6 choose six curves; anything else, including 0, falls to Transition.e.
        // For example, d = 4 passes f through Transition.b and returns its float as the eased
        // progress.
        switch (this.d) {
            case 1:
                return Transition.c(f);
            case 2:
                return Transition.d(f);
            case 3:
                return Transition.a(f);
            case 4:
                return Transition.b(f);
            case 5:
                return Transition.g(f);
            case 6:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }

    @Override // com.adjust.sdk.OnDeeplinkResponseListener
    public final boolean launchReceivedDeeplink(Uri uri) {
        // The returned boolean tells the Adjust SDK whether to open the received deep link itself.
        return CeAApplication.handleDeeplink(uri);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Runs once per tab position i so the adapter helper can configure that tab.
        AdapterExtensionKt.configureTab(tab, i);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Tags 0 and 1 route to two activities' handlers, and every other tag goes to the geofence
        // utility. Each handler is static, so it sees only the exception, not the task that
        // failed.
        switch (this.d) {
            case 0:
                StartActivity.handleFailure(exc);
                return;
            case 1:
                PreSelfCheckoutActivity.handleFailure(exc);
                return;
            default:
                GeofencesUtils.handleFailure(exc);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Volley delivers the parsed response. The cast assumes a JSONObject body and throws for
        // any other type.
        UserController.handleResponse((JSONObject) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The success value is cast to String before forwarding, so the task this listens to must
        // produce a String.
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Every surface request from the preview goes to the same static handler, whatever the
        // tag.
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override
    public final boolean test(Object obj) {
        // Tags 18 and 19 are the explicit filters, and any other tag uses D. Tag 19 tests an
        // InstallationIdResult and the others a Boolean, so the upstream element type must match
        // the tag.
        switch (this.d) {
            case 18:
                return InAppMessageStreamManager.z((Boolean) obj);
            case 19:
                return InAppMessageStreamManager.d((InstallationIdResult) obj);
            default:
                return InAppMessageStreamManager.D((Boolean) obj);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // This Continuation overload takes the finished Task itself and ignores the tag, unlike
        // the SuccessContinuation overload below, which takes the success value.
        return FcmBroadcastProcessor.b(task);
    }

    @Override
    public final Object translate(Object obj) {
        // Each key goes through the builder's static translator, independent of the tag.
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Tag 25 continues from a ConfigContainer. Tag 26 and the default both take a fetch
        // response but continue through different functions, each returning the next Task in the
        // chain.
        switch (this.d) {
            case 25:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);
            case 26:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Tags 14 and 21 convert through static helpers, while 23 and the default call toByteArray
        // on the message. Tag 21's input is already a byte array.
        switch (this.d) {
            case 14:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 21:
                return TransportClientModule.a((byte[]) obj);
            case 23:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores the tag and combines the two items into one InstallationIdResult; the first must
        // be a String and the second an InstallationTokenResult.
        return InstallationIdResult.create((String) obj, (InstallationTokenResult) obj2);
    }
}
