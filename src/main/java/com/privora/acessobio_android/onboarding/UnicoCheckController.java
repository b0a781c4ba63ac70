/*
 * Holds one capture session and routes its traffic. AcessoBio's setters store the theme, capture
 * flags, timeout and origin, and UnicoCheckCameraImpl stores the mapped config through setConfig.
 * The open methods record the selfie listener or document type and then launch the matching
 * activity by class name. Events from the capture screens come back through the parameterless and
 * ErrorBio overloads and go either to the selfie listener or to the host's AcessoBioListener. The
 * controller is its own LifecycleOwner: it is CREATED at construction and STARTED once a screen
 * opens.
 */
package com.privora.acessobio_android.onboarding;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.privora.acessobio_android.AcessoBioListener;
import com.privora.acessobio_android.iAcessoBioSelfie;
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import com.privora.acessobio_android.onboarding.types.OriginType;
import com.privora.acessobio_android.services.dto.ErrorBio;

/**
 * One capture session, as UnicoCheckLoader.load() returns it: it holds the builder's settings and
 * the prepared config, opens the capture screens, and passes their events to the host's
 * listeners. Its method names are the ones the SDK's call sites invoke.
 */
public final class UnicoCheckController implements LifecycleOwner {

    /**
     * setClassName resolves these names against the context's package, so each activity must be
     * declared in that app's manifest, or startActivity throws ActivityNotFoundException.
     */
    static final String SELFIE_SCREEN = "com.privora.acessobio_android.activities.SelfieXActivity";
    static final String DOCUMENT_SCREEN = "com.privora.acessobio_android.document.DocumentXActivity";

    /**
     * getLifecycle reports this registry, and the controller moves it itself rather than following
     * an activity.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final Context context;
    private final AcessoBioListener listener;

    private IAcessoBioTheme theme;
    private boolean autoCapture;
    private boolean smartFrame;
    private long timeoutSession;
    /**
     * These defaults hold until onSystemClosedCameraTimeoutSession(OriginType, String) replaces
     * origin and reference together; reference is null until then.
     */
    private OriginType origin = OriginType.ANDROID;
    private String reference;
    private AcessoBioConfig config;
    private iAcessoBioSelfie selfie;
    /**
     * NONE until openDocument records the requested type.
     */
    private DocumentType documentType = DocumentType.NONE;

    public UnicoCheckController(Context context, AcessoBioListener listener) {
        this.context = context;
        this.listener = listener;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // Settings from AcessoBio.

    public void onErrorAcessoBio(IAcessoBioTheme theme) {
        this.theme = theme;
    }

    public void AcessoBioListener(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }

    /**
     * The argument type picks the overload. A long lands here, and so does an int such as 30,
     * because Java widens int to long. A boolean goes to the smartFrame setter, an ErrorBio to the
     * selfie error forwarder, and no argument to the host callback.
     */
    public void onUserClosedCameraManually(long timeoutSession) {
        this.timeoutSession = timeoutSession;
    }

    public void onUserClosedCameraManually(boolean smartFrame) {
        this.smartFrame = smartFrame;
    }

    public void onSystemClosedCameraTimeoutSession(OriginType origin, String reference) {
        this.origin = origin;
        this.reference = reference;
    }

    // The config UnicoCheckCameraImpl prepared.

    public void setConfig(AcessoBioConfig config) {
        this.config = config;
    }

    public AcessoBioConfig getConfig() {
        return config;
    }

    // Opening the screens.

    /**
     * Opens the selfie screen; its result goes to the given selfie listener.
     */
    public void onSystemChangedTypeCameraTimeoutFaceInference(iAcessoBioSelfie selfie) {
        // The listener is stored before the screen opens and is kept afterwards, so a later
        // openDocument leaves it in place and the ErrorBio overload still reports to it.
        this.selfie = selfie;
        openScreen(SELFIE_SCREEN);
    }

    public void openDocument(DocumentType documentType) {
        this.documentType = documentType;
        openScreen(DOCUMENT_SCREEN);
    }

    private void openScreen(String screen) {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        Intent intent = new Intent().setClassName(context, screen);
        // Starting an activity from a non-Activity context, such as the application context
        // UnicoCheckLoader falls back to, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Events from the capture screens (CameraEventDispatcher).

    public void onUserClosedCameraManually(ErrorBio errorBio) {
        // Null until a selfie screen has been opened; until then the error reaches no one.
        if (selfie != null) {
            selfie.onErrorSelfie(errorBio);
        }
    }

    public void AcessoBioListener(ErrorBio errorBio) {
        listener.onErrorAcessoBio(errorBio);
    }

    public void onUserClosedCameraManually() {
        listener.onUserClosedCameraManually();
    }

    /**
     * Forwards to the host's face-inference timeout callback, not to its onErrorAcessoBio.
     */
    public void onErrorAcessoBio() {
        listener.onSystemChangedTypeCameraTimeoutFaceInference();
    }

    public void onSystemClosedCameraTimeoutSession() {
        listener.onSystemClosedCameraTimeoutSession();
    }
}
