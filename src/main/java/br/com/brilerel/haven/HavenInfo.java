/*
 * Runs device, install and runtime checks from the LanleRex helpers against one Android Context
 * and reports each result as a boolean or through a two-method listener. Each listener method
 * first calls its boolean counterpart, then invokes one of the listener's two methods unless a
 * parity branch throws first. Every method also advances the two static counters, and the parity
 * of each sum decides whether a branch ends in NullPointerException or ArithmeticException.
 * Whether a call completes therefore depends on every earlier call, across all instances and
 * threads, since the counters are plain statics with no synchronization.
 */
package br.com.brilerel.haven;

import LanleRex.DeviceIntegrityChecker;
import LanleRex.EnvironmentChecker;
import LanleRex.EnvironmentChecker2;
import LanleRex.EnvironmentChecks;
import LanleRex.RuntimeGuard;
import LanleRex.SettingsChecks;

import android.content.Context;

import androidx.constraintlayout.core.parser.a_2;

import java.util.HashMap;

public class HavenInfo {

    /**
     * Only the helpers that take a Context read this; the simulator, Frida, hook, probe and
     * ADB-free checks ignore it.
     */
    Context context;
    /**
     * Each listener pair holds a positive and a negative outcome, and a caller gets at most one of
     * them per call.
     */
    public interface HavenRootCheck {
        void isRooted();
        void notRooted();
    }
    public interface HavenSimulatorCheck {
        void isSimulator();
        void notSimulator();
    }
    public interface HavenHookCheck {
        void detected();
        void notDetected();
    }

    public interface HavenFridaCheck {
        void isDetected();
        void notDetected();
    }

    public interface HavenDegugCheck {
        void detected();
        void notDetected();
    }

    public interface HavenAppOrigin {
        void fromPlayStore();
        void notFromPlayStore();
    }

    public interface HavenAppSignatureCheck {
        void isSigned();
        void notSigned();
    }

    public interface AdbEnable {
        void isEnable();
        void isDisable();
    }
    // Opaque control-flow state; its parity picks branches that fault on purpose.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    /**
     * The context is stored as given; nothing here checks it for null before passing it on.
     */
    public HavenInfo(Context context) {
        this.context = context;
    }

    public void rootCheck(HavenRootCheck havenRootCheck) {
        int i = primaryCounter;
        // The xor-plus-doubled-and form equals i + 113, so from the start value 1 it gives 114,
        // which is even, and the throwing branch is skipped.
        int i2 = (i ^ 113) + ((i & 113) << 1);
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            isDeviceRooted();
            throw null;
        }
        // From the initial state, isDeviceRooted leaves secondaryCounter at 126, and that value
        // feeds the next sum.
        if (!isDeviceRooted()) {
            havenRootCheck.notRooted();
            int i3 = secondaryCounter;
            int i4 = (i3 ^ 111) + ((i3 & 111) << 1);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
        } else {
            havenRootCheck.isRooted();
            int i3 = secondaryCounter;
            int i4 = ((i3 | 57) * 2) - (i3 ^ 57);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // Continuing the trace, the not-rooted path sets primaryCounter to (126 + 111) % 128 =
        // 109, and here 109 + 42 - 1 = 150 is even, so the method returns normally.
        int i6 = primaryCounter + 42;
        int i7 = ((i6 | (-1)) * 2) - (~i6);
        secondaryCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The sum is primaryCounter + 125; an odd result still runs the environment probe once before
     * throwing.
     */
    public boolean isDeviceRooted() {
        int i = primaryCounter;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            EnvironmentChecker2.isEnvironmentSafe(this.context);
            throw null;
        }
        // The negation of isEnvironmentSafe is returned. rootCheck calls isRooted() when
        // it is true.
        return !EnvironmentChecker2.isEnvironmentSafe(this.context);
    }

    public void simulatorCheck(HavenSimulatorCheck havenSimulatorCheck) {
        int i = primaryCounter;
        int i2 = (i ^ 53) + ((i & 53) << 1);
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            isSimulator();
            throw null;
        }
        int i3;
        // isSimulator overwrites secondaryCounter before this branch, so the counters read below
        // already include its update.
        if (isSimulator()) {
            int i4 = primaryCounter;
            int i5 = (i4 ^ 8) + ((i4 & 8) << 1);
            // Adding (x & -1) and (x | -1) gives x - 1, so this is primaryCounter + 7.
            int i6 = (i5 & (-1)) + (i5 | (-1));
            secondaryCounter = i6 % 128;
            int i7 = i6 % 2;
            havenSimulatorCheck.isSimulator();
            int i8 = primaryCounter;
            i3 = ((i8 | 55) * 2) - (i8 ^ 55);
        } else {
            havenSimulatorCheck.notSimulator();
            int i4 = primaryCounter;
            // This is primaryCounter + 119; in this method the parities computed after the
            // callback never throw.
            i3 = ((i4 ^ 120) + ((i4 & 120) << 1)) - 1;
        }
        secondaryCounter = i3 % 128;
        int i9 = i3 % 2;
        int i10 = primaryCounter;
        int i11 = (i10 ^ 35) + ((i10 & 35) << 1);
        secondaryCounter = i11 % 128;
        int i12 = i11 % 2;
    }

    /**
     * The result is whatever isEmulator reports, with no context passed.
     */
    public boolean isSimulator() {
        int i = primaryCounter;
        int i2 = (i ^ 87) + ((i & 87) << 1);
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            DeviceIntegrityChecker.isEmulator();
            throw null;
        }
        return DeviceIntegrityChecker.isEmulator();
    }

    /**
     * Unlike most callers here, the first parity never throws, so possibleHookCheck always runs
     * once.
     */
    public void hookCheck(HavenHookCheck havenHookCheck) {
        int i = primaryCounter;
        int i2 = (i ^ 107) + ((i & 107) << 1);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        if (possibleHookCheck()) {
            int i4 = secondaryCounter;
            int i5 = (i4 ^ 53) + ((i4 & 53) << 1);
            primaryCounter = i5 % 128;
            int i6 = i5 % 2;
            havenHookCheck.detected();
            // i6 comes from secondaryCounter + 53, so an even sum throws after detected() has
            // already been delivered.
            if (i6 == 0) {
                throw null;
            }
            int i7 = primaryCounter;
            int i8 = (i7 ^ 121) + ((i7 & 121) << 1);
            secondaryCounter = i8 % 128;
            int i9 = i8 % 2;
        } else {
            havenHookCheck.notDetected();
            // The not-detected path only adds one to primaryCounter.
            int i4 = primaryCounter + 2 - 1;
            secondaryCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // primaryCounter takes the remainder of the helper's result, and an even value reaches the
        // division by zero, which throws ArithmeticException.
        int i10 = a_2.D(secondaryCounter, 9, 1, 1);
        primaryCounter = i10 % 128;
        if (i10 % 2 == 0) {
            int i11 = 64 / 0;
        }
    }

    public boolean possibleHookCheck() {
        int i = secondaryCounter;
        int i2 = (i ^ 111) + ((i & 111) << 1);
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            RuntimeGuard.hasSuspiciousMaps();
            throw null;
        }
        boolean z;
        // The char comparisons reduce to hasSuspiciousMaps() || isCalledByOwnClass(), and the
        // second call is skipped when the first is true.
        if ((!RuntimeGuard.hasSuspiciousMaps() ? 'N' : 'I') != 'N' || (RuntimeGuard.isCalledByOwnClass() ? 'Q' : (char) 6) != (char) 6) {
            int i3 = secondaryCounter;
            int i4 = (i3 & 87) + (i3 | 87);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            z = true;
        } else {
            int i3 = secondaryCounter;
            int i4 = (i3 ^ 43) + ((i3 & 43) << 1);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            z = false;
        }
        int i6 = secondaryCounter;
        int i7 = ((i6 ^ 118) + ((i6 & 118) << 1)) - 1;
        primaryCounter = i7 % 128;
        // This is secondaryCounter + 117; an odd sum returns, an even one reaches the division by
        // zero.
        if (i7 % 2 != 0) {
            return z;
        }
        int i8 = 23 / 0;
        return z;
    }

    public void fridaCheck(HavenFridaCheck havenFridaCheck) {
        int i = primaryCounter;
        int i2 = i ^ 73;
        // (i & 73) | (i ^ 73) equals i | 73, and doubling that minus the xor gives i + 73.
        int i3 = (((i & 73) | i2) << 1) - i2;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            isFridaCheck();
            throw null;
        }
        // The detected path can throw after isDetected() has run, so a listener must not assume
        // the call returned.
        if (isFridaCheck()) {
            int i4 = primaryCounter;
            int i5 = (i4 ^ 101) + ((i4 & 101) << 1);
            secondaryCounter = i5 % 128;
            if (i5 % 2 != 0) {
                havenFridaCheck.isDetected();
                throw null;
            }
            havenFridaCheck.isDetected();
        } else {
            havenFridaCheck.notDetected();
            int i4 = primaryCounter;
            int i5 = (i4 ^ 49) + ((i4 & 49) << 1);
            secondaryCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = primaryCounter;
        int i8 = (i7 ^ 113) + ((i7 & 113) << 1);
        secondaryCounter = i8 % 128;
        int i9 = i8 % 2;
    }

    /**
     * The result is hasSuspiciousPath() unchanged; the counter arithmetic only decides whether it
     * is returned or a throw happens.
     */
    public boolean isFridaCheck() {
        int i = secondaryCounter;
        int i2 = ((i | 85) * 2) - (i ^ 85);
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            EnvironmentChecker.hasSuspiciousPath();
            throw null;
        }
        boolean z = EnvironmentChecker.hasSuspiciousPath();
        int i3 = primaryCounter;
        // This is primaryCounter + 91.
        int i4 = (((i3 | 92) * 2) - (i3 ^ 92)) - 1;
        secondaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * From the initial state 1 + 91 = 92 is even, so the plain branch runs; an odd sum evaluates
     * the check and then divides by zero.
     */
    public void debugCheck(HavenDegugCheck havenDegugCheck) {
        int i = primaryCounter + 91;
        secondaryCounter = i % 128;
        boolean isDebuggerDetected;
        if (i % 2 != 0) {
            isDebuggerDetected = debuggerDetected();
            int i2 = 58 / 0;
        } else {
            isDebuggerDetected = debuggerDetected();
        }
        if (isDebuggerDetected) {
            havenDegugCheck.detected();
            int i3 = primaryCounter;
            int i4 = (i3 ^ 47) + ((i3 & 47) << 1);
            secondaryCounter = i4 % 128;
            int i5 = i4 % 2;
        } else {
            havenDegugCheck.notDetected();
            int i3 = secondaryCounter;
            int i4 = (i3 ^ 11) + ((i3 & 11) << 1);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = secondaryCounter;
        int i7 = (i6 ^ 113) + ((i6 & 113) << 1);
        primaryCounter = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
    }

    public boolean debuggerDetected() {
        int i = secondaryCounter;
        int i2 = (i ^ 79) + ((i & 79) << 1);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // The returned flag is exactly what isSettingEnabled reports for the context, and no other
        // probe is consulted.
        boolean isSettingEnabled = EnvironmentChecks.isSettingEnabled(this.context);
        int i4 = primaryCounter;
        int i5 = (i4 ^ 43) + ((i4 & 43) << 1);
        secondaryCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return isSettingEnabled;
    }

    public void checkAppOrigin(HavenAppOrigin havenAppOrigin) {
        int i = primaryCounter;
        int i2 = (i ^ 45) + ((i & 45) << 1);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // A true result maps to 'E', which differs from 1, so it selects fromPlayStore().
        if ((isAppFromPlayStore() ? 'E' : (char) 1) != 1) {
            int i4 = primaryCounter;
            int i5 = (i4 ^ 92) + ((i4 & 92) << 1);
            int i6 = (i5 & (-1)) + (i5 | (-1));
            secondaryCounter = i6 % 128;
            if (i6 % 2 != 0) {
                havenAppOrigin.fromPlayStore();
                throw null;
            }
            havenAppOrigin.fromPlayStore();
        } else {
            havenAppOrigin.notFromPlayStore();
            int i7 = secondaryCounter;
            int i8 = i7 ^ 101;
            // primaryCounter becomes (secondaryCounter + 101) % 128 on the not-from-store path.
            primaryCounter = (((i7 & 101) << 1) + i8) % 128;
        }
        int i9 = primaryCounter;
        int i10 = (((i9 | 126) * 2) - (i9 ^ 126)) - 1;
        secondaryCounter = i10 % 128;
        // An odd sum maps to '_', which differs from 'Y', and throws.
        if ((i10 % 2 != 0 ? '_' : 'Y') != 'Y') {
            throw null;
        }
    }

    /**
     * The result is isInstalledByStore(context) unchanged, and the parities computed here never
     * throw.
     */
    public boolean isAppFromPlayStore() {
        int i = secondaryCounter;
        int i2 = (i & 67) + (i | 67);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean isInstalledByStore = RuntimeGuard.isInstalledByStore(this.context);
        int i4 = secondaryCounter;
        int i5 = ((i4 | 61) * 2) - (i4 ^ 61);
        primaryCounter = i5 % 128;
        int i6 = i5 % 2;
        return isInstalledByStore;
    }

    /**
     * The map comes straight from getStatusMap, so its keys and null handling are those of that
     * helper; from the start value 1 + 27 = 28 is even and it returns.
     */
    public HashMap<String, Boolean> isPkgInstalledList() {
        int i = primaryCounter;
        int i2 = ((i | 27) * 2) - (i ^ 27);
        secondaryCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 'Z' : 'K') != 'K') {
            EnvironmentChecker2.getStatusMap(this.context);
            throw null;
        }
        return EnvironmentChecker2.getStatusMap(this.context);
    }

    /**
     * The returned flag is isProbeClear() as given, with no negation.
     */
    public boolean isCyanogen() {
        int i = primaryCounter;
        int i2 = (i & 91) + (i | 91);
        secondaryCounter = i2 % 128;
        boolean isProbeClear;
        if (i2 % 2 != 0) {
            isProbeClear = EnvironmentChecker2.isProbeClear();
            int i3 = 17 / 0;
        } else {
            isProbeClear = EnvironmentChecker2.isProbeClear();
        }
        // This is secondaryCounter + 89; an even sum throws after the probe has already run.
        int i4 = secondaryCounter + 90 - 1;
        primaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return isProbeClear;
    }

    /**
     * The returned flag is hasPermissionA(context) as given; from the start value 1 + 41 = 42 is
     * even, so it returns.
     */
    public boolean hasMagisk() {
        int i = primaryCounter + 42 - 1;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            EnvironmentChecker2.hasPermissionA(this.context);
            throw null;
        }
        return EnvironmentChecker2.hasPermissionA(this.context);
    }

    /**
     * An even sum of secondaryCounter + 119 evaluates the check and then divides by zero; an odd
     * one returns hasPermissionC(context).
     */
    public boolean checkPotentialRootApps() {
        int i = secondaryCounter;
        int i2 = ((i | 119) * 2) - (i ^ 119);
        primaryCounter = i2 % 128;
        boolean hasPermissionC;
        if (i2 % 2 == 0) {
            hasPermissionC = EnvironmentChecker2.hasPermissionC(this.context);
            int i3 = 48 / 0;
        } else {
            hasPermissionC = EnvironmentChecker2.hasPermissionC(this.context);
        }
        int i4 = primaryCounter;
        int i5 = (i4 & 111) + (i4 | 111);
        secondaryCounter = i5 % 128;
        int i6 = i5 % 2;
        return hasPermissionC;
    }

    /**
     * From the start value 1 + 71 = 72 is even, so hasPermissionD(context) is returned.
     */
    public boolean checkRootManagerApps() {
        int i = primaryCounter + 71;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            EnvironmentChecker2.hasPermissionD(this.context);
            throw null;
        }
        return EnvironmentChecker2.hasPermissionD(this.context);
    }

    /**
     * (i & 33) + ((i ^ 33) | (i & 33)) equals i + 33; an even sum returns, an odd one divides by
     * zero.
     */
    public boolean checkRootCloakingPackages() {
        int i = secondaryCounter;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean hasPermissionB = EnvironmentChecker2.hasPermissionB(this.context);
        int i4 = primaryCounter;
        int i5 = i4 & 33;
        int i6 = i5 + ((i4 ^ 33) | i5);
        secondaryCounter = i6 % 128;
        if (i6 % 2 == 0) {
            return hasPermissionB;
        }
        int i7 = 53 / 0;
        return hasPermissionB;
    }

    /**
     * Object.clone succeeds only if the runtime class implements Cloneable, and HavenInfo itself
     * does not declare it, so the CloneNotSupportedException surfaces before the parity test.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        int i = secondaryCounter;
        int i2 = (((i | 104) * 2) - (i ^ 104)) - 1;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        Object clone = super.clone();
        if (i3 == 0) {
            int i4 = 13 / 0;
        }
        return clone;
    }

    /**
     * The result is isSecureSettingSet(context) unchanged, and the parities computed here never
     * throw.
     */
    public boolean adb_Enable() {
        int i = secondaryCounter;
        int i2 = ((i | 121) * 2) - (i ^ 121);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean isSecureSettingSet = SettingsChecks.isSecureSettingSet(this.context);
        int i4 = primaryCounter;
        int i5 = ((i4 ^ 74) + ((i4 & 74) << 1)) - 1;
        secondaryCounter = i5 % 128;
        int i6 = i5 % 2;
        return isSecureSettingSet;
    }

    public void adbEnable(AdbEnable adbEnable) {
        int i = primaryCounter;
        int i2 = i & 125;
        int i3 = (i ^ 125) | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        secondaryCounter = i4 % 128;
        // (i & 125) + (i | 125) reduces to i + 125, so from the start value 126 is even, '8' is
        // chosen and the check runs normally.
        if ((i4 % 2 != 0 ? 'H' : '8') != '8') {
            adb_Enable();
            throw null;
        }
        if (!adb_Enable()) {
            adbEnable.isDisable();
            int i5 = primaryCounter + 48;
            // Doubling (x | -1) and subtracting ~x gives x - 1, so this is primaryCounter + 47.
            int i6 = ((i5 | (-1)) * 2) - (~i5);
            secondaryCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            adbEnable.isEnable();
            int i5 = secondaryCounter + 11;
            primaryCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        int i8 = primaryCounter;
        // This is primaryCounter + 105, and an odd sum throws after the listener has already been
        // told the result.
        int i9 = ((i8 & 106) + (i8 | 106)) - 1;
        secondaryCounter = i9 % 128;
        if (i9 % 2 != 0) {
            throw null;
        }
    }
}
