// Stand-in for the emulator detector (com.framgia.android.emulator, not on Maven Central): reports an emulator when one of the given emulator packages is installed.
package com.framgia.android.emulator;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public final class EmulatorDetector {
    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private final Context context;
    private final List<String> packageNames = new ArrayList<>();

    private EmulatorDetector(Context context) {
        this.context = context;
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector(context);
    }

    public EmulatorDetector addPackageName(List<String> names) {
        packageNames.addAll(names);
        return this;
    }

    /**
     * Only the added package names are checked here, unlike the library, which also looks at
     * device build properties and files before reporting.
     */
    public void detect(OnEmulatorDetectorListener listener) {
        PackageManager pm = context.getPackageManager();
        boolean found = false;
        for (String name : packageNames) {
            try {
                pm.getPackageInfo(name, 0);
                found = true;
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        listener.onResult(found);
    }
}
