/*
 * Collects camera capture settings through the CameraConfig setters into nullable fields, then
 * packs them into one RequestPayload that build hands to FileList.INSTANCE.submit. Setters may be
 * called in any order and any number of times, and each call overwrites the earlier value. A field
 * that is never set reaches the payload as null, except the enabled flag, which reaches it as
 * false. build reads the fields as they are at that moment, so calling it twice submits two
 * payloads. Capture info, capture options and several other payload slots are always filled with
 * nulls.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraConfigBuilder implements CameraConfig {
    @Nullable
    private Integer sizeA;
    @Nullable
    private ActivityHandle activityHandle;
    /**
     * Starts false, and only enable() changes it; nothing here sets it back to false.
     */
    private boolean enabled;
    @Nullable
    private SessionHandle session;
    @Nullable
    private HostInfo hostInfo;
    @Nullable
    private Integer sizeC;
    @Nullable
    private String label;
    @Nullable
    private ReleaseHandle releaseHandle;
    @Nullable
    private Integer sizeD;
    @Nullable
    private Integer sizeB;
    @Nullable
    private TimeValue timeValue;
    @Nullable
    private FrameSource frameSource;
    @Nullable
    private String tag;

    @Override // io.unico.sdk.capture.CameraConfig
    public void setSizes(long firstSize, long secondSize, long thirdSize) {
        // Each long is narrowed by an int cast, so values outside the int range wrap: 4294967297L
        // is stored as 1.
        this.sizeA = Integer.valueOf((int) firstSize);
        this.sizeB = Integer.valueOf((int) secondSize);
        this.sizeC = Integer.valueOf((int) thirdSize);
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setTimeValue(int type) {
        // The int is widened to long inside TimeValue; build later reads only getValue() from it.
        this.timeValue = new TimeValue((long) type);
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setLabel(@NotNull String label) {
        this.label = label;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setTag(@NotNull String tag) {
        this.tag = tag;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void enable() {
        this.enabled = true;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public boolean setActivityHandle(@NotNull ActivityHandle activityHandle) {
        this.activityHandle = activityHandle;
        // Always returns true, because the handle is stored without any check.
        return true;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setFrameSource(@NotNull FrameSource source) {
        this.frameSource = source;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public boolean setSession(@NotNull SessionHandle sessionHandle) {
        this.session = sessionHandle;
        return true;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setSizeD(long sizeD) {
        // Uses the same int narrowing as setSizes, so an out-of-range long wraps in the same way.
        this.sizeD = Integer.valueOf((int) sizeD);
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public boolean setHostInfo(@NotNull HostInfo hostInfo) {
        this.hostInfo = hostInfo;
        return true;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void setReleaseHandle(@NotNull ReleaseHandle handle) {
        this.releaseHandle = handle;
    }

    @Override // io.unico.sdk.capture.CameraConfig
    public void build() {
        FileList fileList = FileList.INSTANCE;
        // SizeInfo receives the sizes in reverse order. After setSizes(1, 2, 3) and setSizeD(4),
        // the payload holds SizeInfo(4, 3, 2, 1). hostInfo contributes only its name() and
        // timeValue only its value, and each of these is null when it was never set.
        RequestPayload requestPayload = new RequestPayload(this.frameSource, null, this.label, null, this.tag, null, null, new CaptureInfo(null, null), new CaptureOptions(null, null, null), null, Boolean.valueOf(this.enabled), new SizeInfo(this.sizeD, this.sizeC, this.sizeB, this.sizeA), (this.timeValue != null ? this.timeValue.getValue() : null), (this.hostInfo != null ? this.hostInfo.name() : null), this.session, this.activityHandle, null, this.releaseHandle);
        fileList.submit(requestPayload);
    }


}
