/*
 * Bundles a target object, an int code and a payload so a call can run later as a Runnable; run()
 * unpacks the four fields and forwards code and payload to one of three static handlers, chosen by
 * the stored kind.
 */
package androidx.profileinstaller;

// Deferred call into ProfileInstaller or DeviceProfileWriter, chosen by d.
public final class a_2 implements Runnable {
    public final int d;
    public final Object e;
    public final int f;
    public final Object g;

    /**
     * The argument order differs from the field order: kind is stored in d and code in f.
     */
    public a_2(int code, Object target, Object payload, int kind) {
        this.d = kind;
        this.e = target;
        this.f = code;
        this.g = payload;
    }

    @Override
    public final void run() {
        int kind = this.d;
        Object payload = this.g;
        int code = this.f;
        Object target = this.e;
        switch (kind) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) target, code, payload);
                return;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) target, code, payload);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, lands here, so target must then be a
            // DeviceProfileWriter or the cast fails.
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) target, code, payload);
                return;
        }
    }
}
