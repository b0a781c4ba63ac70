/*
 * Prepares a session's capture config and reports the outcome asynchronously. Each prepare method
 * runs its config step synchronously on the calling thread. It then posts either a ready callback
 * or, if the step threw a RuntimeException, a failure to the main thread. The static helpers a to
 * e map a data source or parsed config JSON through AcessoBioConfigMapper and store the result on
 * the owner, which must be a UnicoCheckController.
 */
package com.privora.acessobio_android.onboarding.camera;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource;
import com.privora.acessobio_android.onboarding.UnicoCheckController;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig;
import com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson;
import com.privora.acessobio_android.services.dto.Error;

import acesso.camera.CameraConfigRunnable;
import acesso.camera.CameraJsonRunnable;
import acesso.camera.DocumentErrorRunnable;
import acesso.camera.DocumentImplRunnable;
import acesso.camera.SelfieErrorRunnable;
import acesso.camera.SelfieImplRunnable;
import io.unico.sdk.capture.AcessoBioConfigMapper;

/**
 * The camera AcessoBio builds: each prepare call maps the config (from the data source, or the
 * config JSON for the String forms) into the session, then tells the listener on the main thread
 * that the camera is ready or why it is not.
 */
public final class UnicoCheckCameraImpl implements UnicoCheckCamera {

    /** Code of the Error given when the config can't be prepared. */
    public static final int CONFIG_ERROR = 73000;

    /**
     * The session that stored configs and the openers handed out all refer to.
     */
    private final LifecycleOwner owner;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread. Because post only
     * enqueues, they arrive after prepare has returned, even when prepare was called on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UnicoCheckCameraImpl(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Package-private so the callback classes in this package can build openers over the same
     * session.
     */
    LifecycleOwner getOwner() {
        return owner;
    }

    @Override
    public void prepareSelfieCamera(AcessoBioConfigDataSource selfieConfigKey, SelfieCameraListener selfieCameraListener) {
        // Only RuntimeException is caught. UnicoCheckException extends it, so one thrown during
        // the step ends up as an Error with code 73000 carrying the exception's message, which may
        // be null.
        try {
            new CameraConfigRunnable(this, selfieConfigKey, 0).run();
            // Reached only when the config step returned normally.
            mainHandler.post(new SelfieImplRunnable(selfieCameraListener, this, 0));
        } catch (RuntimeException e) {
            mainHandler.post(new SelfieErrorRunnable(selfieCameraListener, new Error(CONFIG_ERROR, e.getMessage()), 0));
        }
    }

    @Override
    public void prepareSelfieCamera(String selfieConfigKey, SelfieCameraListener selfieCameraListener) {
        try {
            // Reads the config JSON instead of a data source; the rest of the flow matches the
            // data-source form.
            new CameraJsonRunnable(this, selfieConfigKey, 0).run();
            mainHandler.post(new SelfieImplRunnable(selfieCameraListener, this, 1));
        } catch (RuntimeException e) {
            mainHandler.post(new SelfieErrorRunnable(selfieCameraListener, new Error(CONFIG_ERROR, e.getMessage()), 1));
        }
    }

    @Override
    public void prepareDocumentCamera(AcessoBioConfigDataSource documentConfigKey, DocumentCameraListener documentCameraListener) {
        try {
            new CameraConfigRunnable(this, documentConfigKey, 1).run();
            mainHandler.post(new DocumentImplRunnable(documentCameraListener, this, 0));
        } catch (RuntimeException e) {
            mainHandler.post(new DocumentErrorRunnable(documentCameraListener, new Error(CONFIG_ERROR, e.getMessage()), 0));
        }
    }

    @Override
    public void prepareDocumentCamera(String documentConfigKey, DocumentCameraListener documentCameraListener) {
        try {
            new CameraJsonRunnable(this, documentConfigKey, 1).run();
            mainHandler.post(new DocumentImplRunnable(documentCameraListener, this, 1));
        } catch (RuntimeException e) {
            mainHandler.post(new DocumentErrorRunnable(documentCameraListener, new Error(CONFIG_ERROR, e.getMessage()), 1));
        }
    }

    @Override
    public void prepareCamera(AcessoBioConfigDataSource configDataSource, CameraListener cameraListener) {
        try {
            new CameraConfigRunnable(this, configDataSource, 2).run();
            // Lambdas here, rather than the callback classes the selfie and document forms use.
            mainHandler.post(() -> cameraListener.onCameraReady(new CameraOpener(owner)));
        } catch (RuntimeException e) {
            // The listener gets only the exception's message, not an Error with CONFIG_ERROR.
            mainHandler.post(() -> cameraListener.onCameraFailed(e.getMessage()));
        }
    }

    /** Camera config from the data source (prepareCamera). */
    public static void a(UnicoCheckCameraImpl impl, AcessoBioConfigDataSource source) {
        // setConfig overwrites whatever config the session held, so the last successful prepare
        // wins.
        impl.apply(AcessoBioConfigMapper.fromDataSource(source));
    }

    /** Selfie config from the data source. */
    public static void b(UnicoCheckCameraImpl impl, AcessoBioConfigDataSource source) {
        impl.apply(AcessoBioConfigMapper.fromDataSource(source));
    }

    /** Document config from the config JSON. */
    public static void c(UnicoCheckCameraImpl impl, String json) {
        // Parsing comes first, so bad JSON fails before the mapper or the owner check runs.
        impl.apply(AcessoBioConfigMapper.fromJson(parse(json)));
    }

    /** Document config from the data source. */
    public static void d(UnicoCheckCameraImpl impl, AcessoBioConfigDataSource source) {
        impl.apply(AcessoBioConfigMapper.fromDataSource(source));
    }

    /** Selfie config from the config JSON. */
    public static void e(UnicoCheckCameraImpl impl, String json) {
        impl.apply(AcessoBioConfigMapper.fromJson(parse(json)));
    }

    private static AcessoBioConfigJson parse(String json) {
        // Gson throws JsonSyntaxException, a RuntimeException, for malformed JSON and returns null
        // when the input holds no JSON value, for example a null string. Keys missing from the
        // JSON leave the matching fields null.
        AcessoBioConfigJson config = new Gson().fromJson(json, AcessoBioConfigJson.class);
        if (config == null) {
            throw new UnicoCheckException("No capture config");
        }
        return config;
    }

    private void apply(AcessoBioConfig config) {
        // A null owner fails this check too. That is what UnicoCheckLoader.load() returns when
        // neither its own context nor the injected application context is set.
        if (!(owner instanceof UnicoCheckController)) {
            throw new UnicoCheckException("The capture SDK is not loaded");
        }
        ((UnicoCheckController) owner).setConfig(config);
    }
}
