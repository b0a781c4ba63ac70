/*
 * Answers two questions about the device at run time: whether int extras of a sticky broadcast
 * match accepted values, and, on API 29 and up, whether an attached input device with given source
 * bits reports itself as external. Every action, extra key and service name is produced by the
 * private decode routine. decode resolves helper methods by reflection, caches them in
 * ReflectionCache.methodCache, runs a pair substitution over a static character grid, then applies
 * an XOR pass. Four static counters shared by all instances are advanced by the calls, and the
 * parity of their sums picks which comparison a check applies, so call order across instances can
 * change results. The Context passed to the constructor is the only per-instance state.
 */
package LanleRex;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.input.InputManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Instances hold only a Context; the counters and grid data are static, so one call's branch
 * choices depend on earlier calls made on any instance.
 */
public class DeviceInputChecker {

    /**
     * decode sets this to (decodeParityCounter + 27) % 128 in the grid loop and reads it to reseed
     * decodeParityCounter, so once advanced both stay within 0..127.
     */
    private static int decodeCounter;

    private static int decodeParityCounter = 1;

    /**
     * checkCounter and checkParityCounter feed each other across the public checks; the parity of
     * their sums selects which source test or plug value a check uses.
     */
    private static int checkCounter = 1;

    private static int checkParityCounter;

    /**
     * Grid characters in encoded form; decode maps each one through the reflected int-to-char
     * method and indexes the mapped grid as row * width + column.
     */
    private static char[] encodedAlphabet = {};

    /**
     * Encoded row width of the grid, mapped through the same reflected method before it is used as
     * gridWidth.
     */
    private static char encodedGridWidth = '\u2a04';

    /**
     * Used by isCharging for registerReceiver and by both input checks for getSystemService.
     */
    private Context context;

    public DeviceInputChecker(Context context) {
        this.context = context;
    }

    // Decodes an obfuscated string: digraph substitution over a character grid, then an XOR mask
    private static void decode(byte shift, String encoded, int length, Object[] result) {
        // Builds result[0] from the first length chars of encoded in three steps: map the grid and
        // its width, rewrite the input two chars at a time through grid positions, then XOR every
        // output char with 0x359a. The caller must pass an input of at least length chars and a
        // one-element result array; any failure, including a reflective one, leaves unchecked
        // through rethrow$.
        try {
            // A null encoded stays null, so any positive length then fails on the first read of
            // input.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // Besides position and the two chars, the rows and columns read after the reflected
            // calls are not assigned in this method, so they reach it through this shared state
            // object.
            DecodeState state = new DecodeState();
            char[] alphabet = encodedAlphabet;
            // A null grid is used as is; otherwise each char is mapped into a fresh array, so the
            // static field keeps its encoded form across calls.
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                int index = 0;
                // Same as index < alphabetLength; the 7/19 pair only encodes that test.
                while ((index < alphabetLength ? 7 : 19) != 19) {
                    char encodedChar = alphabet[index];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encodedChar};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The Method is looked up once and kept in ReflectionCache.methodCache
                        // under this key; later lookups anywhere reuse it, so the class key and
                        // offsets below only matter on the first miss.
                        Object method = cache.get(-1839878355);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    56 - View.MeasureSpec.getMode(0), 56 - Color.green(0))).getMethod("", int.class);
                            cache.put(-1839878355, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException; throwing the cause surfaces the target's own
                        // exception, and a lookup failure with no cause is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[index] = decodedChar;
                    index++;
                    int counter = decodeParityCounter + 27;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                }
                alphabet = decodedAlphabet;
            }
            // The width goes through the same cached method; on a miss the class is loaded with
            // arguments computed from other platform calls, but the key is shared, so whichever
            // block runs first fixes the Method.
            char encodedWidth = encodedGridWidth;
            char gridWidth;
            try {
                Object[] args = {(int) encodedWidth};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(-1839878355);
                if (method == null) {
                    char classKey = (char) Color.red(0);
                    int classOffset = 56 - KeyEvent.normalizeMetaState(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                            57 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                            .getMethod("", int.class);
                    cache.put(-1839878355, method);
                }
                gridWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] output = new char[length];
            int pairedLength;
            // An odd length leaves the last char without a partner, so it is only shifted down;
            // e.g. length 5 gives pairedLength 4 and output[4] = input[4] - shift, while indexes
            // 0..3 go through the pair loop.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            // Equivalent to pairedLength > 1; with length 0 or 1 no pair is processed and only the
            // XOR pass runs.
            if ((pairedLength > 1 ? 0 : 1) != 1) {
                state.position = 0;
                while (true) {
                    int position = state.position;
                    if (position >= pairedLength) {
                        break;
                    }
                    char first = input[position];
                    state.firstChar = first;
                    char second = input[position + 1];
                    state.secondChar = second;
                    // Two different chars go through the grid; two equal chars skip it and are
                    // each shifted down by shift in the else branch.
                    if ((first == second ? 73 : 69) != 73) {
                        Map<Integer, Object> cache;
                        int firstColumn;
                        try {
                            // The arguments repeat state and gridWidth in the exact order of the
                            // parameterTypes built below; getMethod matches those types exactly,
                            // so the two lists must change together.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) gridWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) gridWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) gridWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) gridWidth;
                            args[1] = state;
                            args[0] = state;
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1481560742);
                            if (method == null) {
                                char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                                int classOffset = TextUtils.lastIndexOf("", '0', 0) + 218;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21);
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = targetClass.getMethod("", parameterTypes);
                                cache.put(-1481560742, method);
                            }
                            // The returned int serves as the first char's column and is compared
                            // with state.secondColumn, which the same call leaves in state.
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondColumn = state.secondColumn;
                        // Same column: a second reflected call gives the first output index, while
                        // the second is computed directly, e.g. width 5, second row 2, column 3
                        // reads alphabet[13].
                        if (firstColumn == secondColumn) {
                            int firstIndex;
                            try {
                                // Eleven arguments matching the parameterTypes listed below; the
                                // call returns the grid index used for the first output char.
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) gridWidth;
                                args[8] = state;
                                args[7] = (int) gridWidth;
                                args[6] = (int) gridWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) gridWidth;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(-1101640729);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0)
                                            + 51931), 428 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            22 - (KeyEvent.getMaxKeyCode() >> 16));
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = targetClass.getMethod("", parameterTypes);
                                    cache.put(-1101640729, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            int outputPosition = state.position;
                            output[outputPosition] = alphabet[firstIndex];
                            output[outputPosition + 1] = alphabet[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // Same row: both columns pass through IndexMath.wrapIndex with
                            // gridWidth and 1, are written back to state, and are read within the
                            // unchanged row.
                            if (firstRow == secondRow) {
                                int shiftedFirstColumn = state.firstColumn = IndexMath.wrapIndex(state.firstColumn, gridWidth, 1, gridWidth);
                                int shiftedSecondColumn = state.secondColumn = IndexMath.wrapIndex(secondColumn, gridWidth, 1, gridWidth);
                                int outputPosition = state.position;
                                output[outputPosition] = alphabet[firstRow * gridWidth + shiftedFirstColumn];
                                output[outputPosition + 1] = alphabet[secondRow * gridWidth + shiftedSecondColumn];
                            } else {
                                // Different row and column: each char takes the other's column on
                                // its own row, e.g. width 5 with first at (1,2) and second at
                                // (3,4) gives alphabet[9] and alphabet[17].
                                int secondIndex = secondRow * gridWidth + state.firstColumn;
                                int outputPosition = state.position;
                                output[outputPosition] = alphabet[firstRow * gridWidth + secondColumn];
                                output[outputPosition + 1] = alphabet[secondIndex];
                            }
                        }
                    } else {
                        int counter = decodeCounter + 49;
                        decodeParityCounter = counter % 128;
                        int parity = counter % 2;
                        // The local position writes both chars of the pair; state.position still
                        // advances by 2 below on every branch.
                        output[position] = (char) (first - shift);
                        position++;
                        output[position] = (char) (second - shift);
                    }
                    // Every branch consumes exactly two chars and pairedLength is even, so the
                    // loop stops exactly at pairedLength.
                    state.position += 2;
                }
            }
            int counter = decodeCounter + 5;
            decodeParityCounter = counter % 128;
            int parity = counter % 2;
            // XOR covers all length chars, including an odd trailing one, after the pair pass;
            // applying 0x359a a second time would undo only this step.
            for (int index = 0; (index < length ? 60 : 23) != 23; index++) {
                output[index] ^= 0x359a;
            }
            // Callers read result[0] and intern it before using it as an action, extra key or
            // service name.
            result[0] = new String(output);
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked Throwables from the reflected calls escape a method that
            // declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns true when one int extra of the intent from registerReceiver equals 2, or when
     * another extra matches an accepted plug value; the action and both keys come from decode.
     * With a null receiver, registerReceiver only returns the current sticky intent, and the code
     * reads it without a null check.
     */
    public boolean isCharging() {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte actionShift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23);
        int actionLength = TextUtils.indexOf("", "", 0, 0) + 37;
        Object[] actionResult = new Object[1];
        decode(actionShift,
                "",
                actionLength, actionResult);
        String action = ((String) actionResult[0]).intern();
        IntentFilter filter = new IntentFilter(action);
        Intent batteryStatus = context.registerReceiver(null, filter);
        byte plugShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20);
        int plugLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] plugResult = new Object[1];
        decode(plugShift, "", plugLength, plugResult);
        // A missing extra yields -1, which matches no accepted value, so plugged ends up 0 for it.
        int chargePlug = batteryStatus.getIntExtra(((String) plugResult[0]).intern(), -1);
        int plugged;
        // A value of 2 always counts; otherwise parity picks one other accepted value: with
        // checkCounter 1 the sum is 20, even, so only 5 counts, while an odd sum accepts only 3.
        if (chargePlug != 2) {
            int counter = checkCounter + 19;
            checkParityCounter = counter % 128;
            if ((counter % 2 != 0 ? 86 : 44) != 44 ? (chargePlug == 3 ? 0 : 1) != 0 : (chargePlug == 5 ? 9 : 61) != 9) {
                plugged = 0;
            } else {
                plugged = 1;
            }
        } else {
            plugged = 1;
        }
        byte statusShift = (byte) (121 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int statusLength = (byte) KeyEvent.getModifierMetaStateMask() + 8;
        Object[] statusResult = new Object[1];
        decode(statusShift, "", statusLength, statusResult);
        // An extra equal to 2 returns true at once; otherwise the result is plugged, so a missing
        // status with plug value 2 still returns true.
        if ((batteryStatus.getIntExtra(((String) statusResult[0]).intern(), -1) == 2 ? 1 : 0) == 0) {
            int counter = checkParityCounter + 27;
            checkCounter = counter % 128;
            int parity = counter % 2;
            if ((plugged != 0 ? 14 : 65) != 14) {
                return false;
            }
        }
        return true;
    }

    /**
     * Before API 29 it returns false without touching InputManager, since InputDevice.isExternal
     * needs API 29. Otherwise it walks the device ids and returns true at the first device that
     * passes the source test and reports isExternal.
     */
    public boolean hasExternalInputDevice() {
        if ((Build.VERSION.SDK_INT >= 29 ? 93 : 36) == 93) {
            Context context = this.context;
            byte serviceShift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 47);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int serviceLength = 6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] serviceResult = new Object[1];
            decode(serviceShift, "", serviceLength, serviceResult);
            // The cast requires the decoded name to yield an InputManager from getSystemService.
            InputManager inputManager = (InputManager) context.getSystemService(((String) serviceResult[0]).intern());
            int[] inputDeviceIds = inputManager.getInputDeviceIds();
            int length = inputDeviceIds.length;
            // Same as i < length; an empty id array falls through to return false.
            for (int i = 0; (i < length ? 6 : 2) != 2; i++) {
                // checkCounter does not change inside the loop, so every iteration takes the same
                // branch: an odd sum requires getSources() to equal 11645 exactly, an even sum
                // requires both bits of 257.
                int counter = checkCounter + 111;
                checkParityCounter = counter % 128;
                InputDevice inputDevice;
                if (counter % 2 != 0) {
                    inputDevice = inputManager.getInputDevice(inputDeviceIds[i]);
                    if (inputDevice.getSources() != 11645) {
                        continue;
                    }
                } else {
                    inputDevice = inputManager.getInputDevice(inputDeviceIds[i]);
                    if (((inputDevice.getSources() & 257) == 257 ? 49 : 70) != 49) {
                        continue;
                    }
                }
                // Only an external device counts; a built-in device that passes the source test
                // moves the loop on to the next id.
                if ((inputDevice.isExternal() ? 1 : 0) != 0) {
                    int returnCounter = checkParityCounter + 117;
                    checkCounter = returnCounter % 128;
                    if (returnCounter % 2 == 0) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        // Reached below API 29 or when no device matched both tests.
        int counter = checkParityCounter + 59;
        checkCounter = counter % 128;
        int parity = counter % 2;
        return false;
    }

    /**
     * Uses the same API 29 guard and 257 mask as hasExternalInputDevice, but never the
     * exact-equality test. The parity of checkParityCounter + 81 decides whether the scan starts
     * at index 0 or 1, so in the latter case the first listed device is never tested.
     */
    public boolean hasAnyExternalInput() {
        int sdkInt = Build.VERSION.SDK_INT;
        int branchMarker = 48;
        if ((sdkInt >= 29 ? 48 : 51) != 51) {
            int counter = checkParityCounter + 81;
            checkCounter = counter % 128;
            InputManager inputManager;
            int[] inputDeviceIds;
            int length;
            int start;
            // With checkParityCounter still 0 the sum is 81, odd, so this branch runs with start
            // 0; an even sum takes the other branch with start 1.
            if ((counter % 2 == 0 ? 75 : branchMarker) != 75) {
                Context context = this.context;
                byte serviceShift = (byte) (46 - View.MeasureSpec.getMode(0));
                int serviceLength = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] serviceResult = new Object[1];
                decode(serviceShift, "", serviceLength, serviceResult);
                inputManager = (InputManager) context.getSystemService(((String) serviceResult[0]).intern());
                inputDeviceIds = inputManager.getInputDeviceIds();
                length = inputDeviceIds.length;
                start = 0;
            } else {
                Context context = this.context;
                byte serviceShift = (byte) (1 << View.MeasureSpec.getMode(0));
                int serviceLength = 2 - ViewConfiguration.getScrollBarSize() % 42;
                Object[] serviceResult = new Object[1];
                decode(serviceShift, "", serviceLength, serviceResult);
                inputManager = (InputManager) context.getSystemService(((String) serviceResult[0]).intern());
                inputDeviceIds = inputManager.getInputDeviceIds();
                length = inputDeviceIds.length;
                start = 1;
            }
            for (int i = start; i < length; i++) {
                InputDevice inputDevice = inputManager.getInputDevice(inputDeviceIds[i]);
                // A device must have both bits of 257 set; the device counter's parity then
                // decides how isExternal is checked, and on the even path a built-in device moves
                // on to the next id.
                if (((inputDevice.getSources() & 257) == 257 ? 19 : 31) != 31) {
                    int deviceCounter = checkCounter + 67;
                    checkParityCounter = deviceCounter % 128;
                    if (deviceCounter % 2 != 0) {
                        boolean external = inputDevice.isExternal();
                        int trap = 20 / 0;
                        if ((external ? 1 : 70) != 1) {
                            continue;
                        }
                    } else if ((inputDevice.isExternal() ? 72 : 28) == 28) {
                        continue;
                    }
                    // Returns true at the first device passing both tests, after the counters
                    // advance.
                    int returnCounter = checkCounter + 107;
                    checkParityCounter = returnCounter % 128;
                    int parity = returnCounter % 2;
                    return true;
                }
            }
        }
        // Reached below API 29, when no ids lie at or after start, or when none matched.
        return false;
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is, checked or
     * not; the RuntimeException return type only lets callers write throw rethrow$(...) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
