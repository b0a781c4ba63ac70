/*
 * Runs a full-screen CameraX document capture. onCreate reads intent extras for the document type,
 * colors, status text and timeout, then binds the preview, tints the screen and starts a
 * countdown. Each analyzed frame arrives in setAnalizy, which discards it unless the capture
 * button has set captureRequested. The first frame after a press becomes a Base64 image that goes
 * to the static cameraCallback before the activity finishes. The timer, the back button and a
 * successful capture are the three exits; each closes the capture session and reports to that same
 * callback, so setCameraCallback must run before the activity starts.
 */
package com.privora.acessobio_android.document;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import com.dynatrace.android.callback.Callback;

import io.unico.sdk.capture.AcessoBioConfig;
import io.unico.sdk.capture.BitmapUtils;
import io.unico.sdk.capture.CameraArguments;
import io.unico.sdk.capture.CameraCallback;
import io.unico.sdk.capture.CameraSession;
import io.unico.sdk.capture.CaptureTimer;
import io.unico.sdk.capture.CipherState;
import io.unico.sdk.capture.DocumentCameraListener;
import io.unico.sdk.capture.ErrorCode;
import io.unico.sdk.capture.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class DocumentXActivity extends CameraXBaseActivity {
    // Decodes an obfuscated string literal and stores it in result[0].
    private static void decodeString(int rotation, String encoded, int length, int offset, boolean reverse, Object[] result) {
        // Builds the string one character at a time. Each input char plus offset goes through a
        // cached reflective helper together with decodeKey, and a second helper advances the
        // shared CipherState. The array is then rotated left by rotation and, if reverse is set,
        // flipped end to end. Any failure, checked or not, leaves through rethrowUnchecked, so
        // callers need no throws clause.
        try {
            char[] source;
            if (encoded != null) {
                lastStepResult = (stepBase + 63) % 128;
                source = encoded.toCharArray();
            } else {
                source = null;
            }
            // state.index is the loop counter, and only the reflective helper invoked at the end
            // of each pass advances it, so the loop relies on that call to end.
            CipherState state = new CipherState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                lastStepResult = (stepBase + 67) % 128;
                int position = state.index;
                // The shifted character is written to the array and also kept in
                // state.currentChar; the helper's result replaces it below.
                char shifted = decoded[position] = (char) (offset + (state.currentChar = source[position]));
                Map<Integer, Object> methodCache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeKey;
                    args[0] = (int) shifted;
                    methodCache = ReflectionHelper.methodCache;
                    // Methods are looked up by an integer key in the shared
                    // ReflectionHelper.methodCache, so each helper is resolved by reflection only
                    // on first use and later characters reuse the cached Method.
                    Object method = methodCache.get(457495528);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72,
                                -16777114 - Color.rgb(0, 0, 0), (char) (26278 - Color.alpha(0)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod("", parameterTypes);
                        methodCache.put(457495528, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the helper's own exception; unwrapping the cause
                    // rethrows the real failure, and the wrapper itself is rethrown only when it
                    // has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This helper receives the CipherState twice and returns nothing, so its only
                    // effect is on the state fields that drive the loop.
                    Object method = methodCache.get(-420101228);
                    if (method == null) {
                        int classIndex = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int classOffset = KeyEvent.keyCodeFromString("") + 1156;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                (char) (11714 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(-420101228, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, a working array abcde
            // is copied, its first two chars go to the last two slots and the other three to the
            // front, giving cdeab. rotation must not exceed length, or the copies throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal reuses state.index as its counter, again advanced only by the cached state
            // helper, and reads from the opposite end, so abc becomes cba.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                lastStepResult = (stepBase + 89) % 128;
                while (state.index < length) {
                    int position = state.index;
                    reversed[position] = decoded[length - position - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map<Integer, Object> methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-420101228);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", "", 0, 0) + 52;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionHelper.loadClass(classIndex,
                                    1157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (11713 - View.getDefaultSize(0, 0))))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-420101228, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                lastStepResult = (stepBase + 105) % 128;
                decoded = reversed;
            }
            // The result comes back through a one-slot array; callers read result[0] and intern it
            // before using it as a Bundle key or a message.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    private static int stepBase = 1;
    private static int lastStepResult = 0;private static int stateIndex = 1;
    private static int stateCounter = 0;
    /**
     * Passed as the second argument to the per-character helper on every decodeString call;
     * nothing in this class reassigns it.
     */
    private static int decodeKey = 1155201644;
    /**
     * Static, so every instance shares it and it outlives any one activity; setCameraCallback
     * fills it and every exit path reports through it.
     */
    private static CameraCallback<AcessoBioConfig> cameraCallback;
    private boolean layoutConfigured;
    private TextView statusText;
    private RelativeLayout takePictureButton;
    private ImageProxy currentImage;
    private CameraSession cameraSession;
    /**
     * Set through the capture button and cleared by setAnalizy as soon as a frame is taken, so one
     * press yields at most one capture.
     */
    private boolean captureRequested;
    /**
     * Timeout in seconds read from the extras, or 60 when absent; startCameraSession converts it
     * to milliseconds.
     */
    private long timeoutSeconds;
    /**
     * onCreate replaces this default with the configuration parsed from the extras; the code
     * treats a color getter returning zero as an unset setting.
     */
    private DocumentCameraListener cameraListener = new DocumentCameraListener();
    private ImageView maskView;
    /**
     * Despite its name, this flag only records that setupLayout has already run.
     */
    private boolean backPressed = false;


    /**
     * Wraps the loaded resource so tinting applies to the compat wrapper, then tints the whole
     * drawable with one color; updateMaskTint uses this for the silhouette.
     */
    private Drawable tintDrawable(int id, int color) {
        stateIndex = (stateCounter + 15) % 128;
        stateCounter = (stateIndex + 41) % 128;
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(DocumentXActivity.this, id));
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


    private void applyLineColors() {
        int step = stateIndex + 29;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            cameraListener.getSilhouetteNeutralColor();
            throw null;
        }
        // A zero neutral color leaves the four guide lines with their layout colors.
        boolean condition = cameraListener.getSilhouetteNeutralColor() != 0;
        if (condition) {
            stateCounter = (stateIndex + 51) % 128;
            int lineColor = cameraListener.getSilhouetteNeutralColor();
            View lineRight = findViewById(R.id.lineRight);
            View lineLeft = findViewById(R.id.lineLeft);
            View lineTop = findViewById(R.id.lineTop);
            View lineBottom = findViewById(R.id.lineBottom);
            lineRight.setBackgroundColor(lineColor);
            lineLeft.setBackgroundColor(lineColor);
            lineTop.setBackgroundColor(lineColor);
            // setAlpha must follow setBackgroundColor, because that call installs the
            // ColorDrawable being changed; 128 out of 255 draws an opaque color at roughly half
            // opacity.
            lineRight.getBackground().setAlpha(128);
            lineBottom.setBackgroundColor(lineColor);
            lineLeft.getBackground().setAlpha(128);
            lineTop.getBackground().setAlpha(128);
            lineBottom.getBackground().setAlpha(128);
        }
        step = stateIndex + 43;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }



    private void setupListeners() {
        stateIndex = (stateCounter + 43) % 128;
        // The lambda goes through the static onCaptureClick, so the Callback enter and exit hooks
        // wrap the click before it sets the capture flag.
        takePictureButton.setOnClickListener(v -> onCaptureClick(this, v));
        int step = stateIndex + 101;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 87 / 0;
        }
    }


    /**
     * Runs when the capture timer expires. The session is closed first, then the caller hears
     * onCameraTimeout and the activity finishes. It returns null as the Kotlin Unit result that
     * the timer lambda expects.
     */
    private Unit finishCapture() {
        stateIndex = (stateCounter + 29) % 128;
        closeCamera();
        cameraCallback.onCameraTimeout();
        finish();
        stateIndex = (stateCounter + 3) % 128;
        return null;
    }


    /**
     * Replaces the default back handling: the session is closed, the caller hears onUserClosed,
     * and finish ends the activity without calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        stateCounter = (stateIndex + 69) % 128;
        closeCamera();
        cameraCallback.onUserClosed();
        finish();
        stateCounter = (stateIndex + 73) % 128;
    }

    /**
     * Order matters here. Extras are read before the values taken from them, views are bound
     * before listeners and colors touch them, and the timer starts last so the countdown begins
     * only after the screen is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_x);
        // getArgs throws UnicoCheckException when the intent has no extras, so onCreate never goes
        // on without arguments.
        Bundle args = getArgs();
        int documentType = getDocumentType(args);
        new CameraOpener();
        cameraListener = CameraArguments.fromBundle(args);
        // getLongArg returns a boxed Long, which is unboxed into the primitive field here.
        timeoutSeconds = getLongArg(args);
        setupPreview();
        bindViews();
        setupListeners();
        // The returned int is later used by updateMaskTint as a drawable resource id, and zero
        // there means no mask.
        int color = CameraOpener.getMaskTint(maskView, documentType);
        applyColors(color);
        CameraOpener.setupStatus(this.statusText, documentType, getStringArg(args));
        startCameraSession();
        stateCounter = (stateIndex + 111) % 128;
    }

    /**
     * Called for each analyzed frame. A frame that arrives while no capture is requested is closed
     * at once so the analyzer can deliver the next one. Otherwise the flag is cleared before
     * processing, so only the first frame after a press is used.
     */
    @Override
    public void setAnalizy(ImageProxy image) {
        int step = stateCounter + 75;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            this.currentImage = image;
            boolean requested = this.captureRequested;
            int trap = 98 / 0;
            if (!requested) {
                image.close();
                return;
            }
        } else {
            this.currentImage = image;
            if (!this.captureRequested) {
                image.close();
                return;
            }
        }
        captureRequested = false;
        processImage();
        stateIndex = (stateCounter + 5) % 128;
        // The frame is closed only after processImage has read its Image, because closing releases
        // the buffer the bitmap is built from.
        image.close();
    }

    /**
     * These static bridges let the lambdas in setupPreview, startCameraSession and setupListeners
     * reach private members.
     */
    public static void callSetupCameraManager(DocumentXActivity instance) {
        instance.setupCameraManager();
    }

    public static Unit callFinishCapture(DocumentXActivity instance) {
        return instance.finishCapture();
    }

    public static void onCaptureClick(DocumentXActivity instance, View v) {
        onClickTracked(instance, v);
    }

    /**
     * The mask is tinted first, then the bottom bar and capture button, then the guide lines; each
     * step skips any setting whose color is zero.
     */
    private void applyColors(int color) {
        stateCounter = (stateIndex + 17) % 128;
        updateMaskTint(color);
        applyButtonColors();
        applyLineColors();
        stateCounter = (stateIndex + 3) % 128;
    }

    /**
     * Each color is applied only when non-zero, so an unset value keeps the look defined in the
     * layout.
     */
    private void applyButtonColors() {
        stateIndex = (stateCounter + 37) % 128;
        boolean condition =cameraListener.getBackgroundColor() != 0 ;
        if (condition) {
            stateCounter = (stateIndex + 19) % 128;
            int BackgroundColor = cameraListener.getBackgroundColor();
            findViewById(R.id.background_bottom).setBackgroundColor(BackgroundColor);
        }
        condition = cameraListener.getTextBottomDocumentColor() != 0;
        if (condition) {
            int StatusTextColor = cameraListener.getTextBottomDocumentColor();
            statusText.setTextColor(StatusTextColor);
        }
        condition = cameraListener.getBackgroundTakePictureButtonColor() != 0;
        if (condition) {
            stateCounter = (stateIndex + 13) % 128;
            RelativeLayout containerButton = findViewById(R.id.capture_button_secondary_container);
            int ButtonBackgroundColor = cameraListener.getBackgroundTakePictureButtonColor();
            // The button background and icon are loaded fresh and tinted, rather than tinting the
            // drawables the views already hold.
            Drawable background = DrawableCompat.wrap(AppCompatResources.getDrawable(DocumentXActivity.this, R.drawable.circle_white));
            DrawableCompat.setTint(background, ButtonBackgroundColor);
            containerButton.setBackground(background);
        }
        condition = cameraListener.getIconTakePictureButtonColor() != 0;
        if (condition) {
            ImageView icon  = findViewById(R.id.capture_button_secondary_icon);
            int ButtonIconColor = cameraListener.getIconTakePictureButtonColor();
            Drawable iconDraw = DrawableCompat.wrap(AppCompatResources.getDrawable(DocumentXActivity.this, R.drawable.cam_action_stillshot));
            DrawableCompat.setTint(iconDraw, ButtonIconColor);
            icon.setImageDrawable(iconDraw);
        }
    }

    /**
     * Returns the intent extras. With none, it builds an error message through decodeString and
     * throws UnicoCheckException instead of returning.
     */
    private Bundle getArgs() {
        stateIndex = (stateCounter + 3) % 128;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int step = stateIndex + 5;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return extras;
        }
        int rotation = 24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23;
        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 277;
        Object[] result = new Object[1];
        decodeString(rotation, "", length, offset, false, result);
        throw new UnicoCheckException(((String) result[0]).intern());
    }

    private void setupPreview() {
        stateIndex = (stateCounter + 79) % 128;
        // Passes a 720 by 1280 size; setupLayout runs its body only on the first call.
        setupLayout(720.0F, 1280.0F);
        previewView = this.findViewById(R.id.previewView);
        // The provider is fetched asynchronously. The listener runs on the main thread once the
        // future completes, and only then is the camera bound.
        cameraProviderFuture = ProcessCameraProvider.getInstance(DocumentXActivity.this);
        cameraProviderFuture.addListener(() -> callSetupCameraManager(this), ContextCompat.getMainExecutor(DocumentXActivity.this));
        stateIndex = (stateCounter + 109) % 128;
    }

    private void bindViews() {
        int step = stateIndex + 99;
        stateCounter = step % 128;
        boolean condition = step % 2 == 0;
        if (condition) {
            statusText = findViewById(R.id.tv_status_document);
            maskView = findViewById(R.id.iv_mask);
            takePictureButton = findViewById(R.id.take_picture_document);
        } else {
            statusText = findViewById(R.id.tv_status_document);
            maskView = findViewById(R.id.iv_mask);
            takePictureButton = findViewById(R.id.take_picture_document);
            int trap = 55 / 0;
        }

    }

    /**
     * Runs from the provider listener, so get returns the completed provider without blocking. On
     * ExecutionException or InterruptedException the stack trace is printed and the camera stays
     * unbound.
     */
    private void setupCameraManager() {
        stateCounter = (stateIndex + 17) % 128;
        try {
            bindCamera(cameraProviderFuture.get(), false);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        int step = stateIndex + 13;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Converts the frame's Image to a bitmap and a Base64 string, finishes the activity, hands the
     * string to the callback inside an AcessoBioConfig and closes the session. When getImage
     * returns null nothing is sent, and because setAnalizy already cleared captureRequested the
     * user has to press again.
     */
    private void processImage() {
        int step = stateCounter + 7;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            currentImage.getImage();
            throw null;
        }
        Image image = currentImage.getImage();
        boolean nonNull = image != null ;
        if (nonNull) {
            String base64 = BitmapUtils.encodeToBase64(BitmapUtils.toBitmap(image, false, this), false);
            finish();
            cameraCallback.onCaptureFinished(new AcessoBioConfig(base64));
            closeCamera();
        }
        step = stateCounter + 55;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The timer gets the timeout in milliseconds, so the default 60 seconds becomes 60000, and it
     * calls finishCapture when it expires.
     */
    private void startCameraSession() {
        cameraSession = new CaptureTimer(() -> callFinishCapture(this));
        cameraSession.startTimer(timeoutSeconds * 1000L);
        stateIndex = (stateCounter + 33) % 128;
    }
    /**
     * Reads the document type id from the extras under a key built by decodeString. Only CNH,
     * CNH_FRENTE, CNH_VERSO, RG_FRENTE, RG_VERSO, CPF and NONE are accepted; any other id throws
     * UnicoCheckException with the AcessoBio error message. A missing key yields getInt's default
     * of zero, which then goes through the same checks.
     */
    private static int getDocumentType(Bundle args) {
        int step = stateCounter + 31;
        stateIndex = step % 128;
        int auslis;
        if (step % 2 == 0) {
            int rotation = 5 >>> View.getDefaultSize(0, 0);
            int length = 74 / ExpandableListView.getPackedPositionGroup(0L);
            int offset = 1715 << TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decodeString(rotation, "", length, offset, true, result);
            auslis = args.getInt(((String) result[0]).intern());
            if (auslis == DocumentType.CNH.getId()) {
                return auslis;
            }
        } else {
            int rotation = View.getDefaultSize(0, 0) + 5;
            int length = 13 - ExpandableListView.getPackedPositionGroup(0L);
            int offset = TextUtils.getTrimmedLength("") + 260;
            Object[] result = new Object[1];
            decodeString(rotation, "", length, offset, false, result);
            auslis = args.getInt(((String) result[0]).intern());
            if (auslis == DocumentType.CNH.getId()) {
                return auslis;
            }
        }
        // The nested tests fall through to the return for any accepted id, so only an id that
        // matches none of the seven types reaches the throw.
        if (auslis != DocumentType.CNH_FRENTE.getId() && auslis != DocumentType.CNH_VERSO.getId()) {
            stateCounter = (stateIndex + 9) % 128;
            if (auslis != DocumentType.RG_FRENTE.getId()) {
                stateCounter = (stateIndex + 117) % 128;
                if (auslis != DocumentType.RG_VERSO.getId() && auslis != DocumentType.CPF.getId()) {
                    int noneStep = stateIndex + 39;
                    stateCounter = noneStep % 128;
                    if (noneStep % 2 != 0) {
                        DocumentType.NONE.getId();
                        throw null;
                    }
                    if (auslis != DocumentType.NONE.getId()) {
                        throw new UnicoCheckException(ErrorCode.AcessoBio.getMessage());
                    }
                }
            }
        }
        return auslis;
    }
    /**
     * Reads a string extra under a key built by decodeString, and onCreate passes it with the
     * document type to CameraOpener.setupStatus. A missing key gives null.
     */
    private static String getStringArg(Bundle args) {
        stateIndex = (stateCounter + 53) % 128;
        int rotation = Color.green(0) + 4;
        int length = 11 - (android.os.Process.myPid() >> 22);
        int offset = AndroidCharacter.getMirror('0') + 242;
        Object[] result = new Object[1];
        decodeString(rotation, "", length, offset, false, result);
        String svgImage = args.getString(((String) result[0]).intern());
        int step = stateCounter + 33;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return svgImage;
    }
    /**
     * Needs both a neutral color and a non-zero resource id, so the mask keeps its layout image
     * when either is absent.
     */
    private void updateMaskTint(int mask) {
        boolean condition = cameraListener.getSilhouetteNeutralColor() != 0 && mask != 0;
        if (condition) {
            stateCounter = (stateIndex +71) % 128;
            maskView.setImageDrawable(tintDrawable(mask, cameraListener.getSilhouetteNeutralColor()));
            stateCounter = (stateIndex +45) % 128;
        }
    }

    /**
     * Stores the callback statically for every later instance; it must be set before the activity
     * is launched.
     */
    public static void setCameraCallback(CameraCallback callback) {
        int step = stateIndex + 101;
        stateCounter = step % 128;
        boolean condition = step % 2 != 0;
        cameraCallback = callback;
        if (condition){
            int trap = 18 / 0;
        }
    }

    /**
     * The timeout is taken from the extras only when a serializable value exists under one decoded
     * key, and is then read with getLong under another. Otherwise the timeout falls back to 60
     * seconds.
     */
    private static Long getLongArg(Bundle args) {
        int step = stateIndex + 17;
        stateCounter = step % 128;
        boolean present;
        if (step % 2 != 0) {
            int rotation = 32 >> Color.blue(1);
            int length = 120 >> Color.blue(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 31375 % (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(rotation, "", length, offset, false, result);
            present = args.getSerializable(((String) result[0]).intern()) != null;
        } else {
            int rotation = 13 - Color.blue(0);
            int length = 21 - Color.blue(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 287 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(rotation, "", length, offset, true, result);
            present = args.getSerializable(((String) result[0]).intern()) != null;
        }
        if (present) {
            int rotation = TextUtils.getCapsMode("", 0, 0) + 13;
            int length = 20 - TextUtils.indexOf("", '0');
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 288;
            Object[] result = new Object[1];
            decodeString(rotation, "", length, offset, true, result);
            return args.getLong(((String) result[0]).intern());
        }
        Long timeout = 60L;
        step = stateIndex + 93;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return timeout;
    }
    /**
     * Closes the timer session at most once. The field is nulled after closing, so the timeout,
     * back and capture paths can each call this without closing twice.
     */
    private void closeCamera() {
        stateIndex = (stateCounter + 123) % 128;
        boolean condition = cameraSession == null;
        if (!condition) {
            cameraSession.close();
            cameraSession = null;
            stateIndex = (stateCounter + 81) % 128;
        }
    }

    /**
     * Writes the flag that setAnalizy checks on the next frame.
     */
    private void onClickTracked(View view) {
        int step = stateIndex + 117;
        stateCounter = step % 128;
        captureRequested = step % 2 == 0;
    }

    /**
     * backPressed makes this body run once per instance, since it is set true at the end of the
     * first call.
     */
    private void setupLayout(float widthDp, float heightDp) {
        if (!backPressed) {
            boolean condition = widthDp < heightDp;
            if (condition) {
                stateIndex = (stateCounter + 109) % 128;
            }
            if (condition) {
                stateIndex = (stateCounter + 45) % 128;
            }
            if (condition) {
                int step = stateIndex + 15;
                stateCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }
            if (layoutConfigured) {
                TextUtils.getOffsetBefore("", 0);
                ViewConfiguration.getMinimumFlingVelocity();
                ViewConfiguration.getFadingEdgeLength();
                View.resolveSizeAndState(0, 0, 0);
                ViewConfiguration.getPressedStateDuration();
                ViewConfiguration.getFadingEdgeLength();
            }

            backPressed = true;
        }
    }

    /**
     * Wraps the click in Callback.onClick_enter and onClick_exit; the finally block makes exit run
     * even if the handler throws.
     */
    private static void onClickTracked(DocumentXActivity instance, View view) {
        Callback.onClick_enter(view);

        try {
            instance.onClickTracked(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable propagate without a throws clause. The
        // declared RuntimeException return lets callers write throw rethrowUnchecked(...) so the
        // statement ends the branch.
        throw (T) thrown;
    }
}
