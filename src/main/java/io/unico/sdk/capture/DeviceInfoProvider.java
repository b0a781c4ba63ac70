/*
 * Reports device facts for the capture code: security patch level, manufacturer, SDK level as text
 * and as an int, model, and the value of one system property. The Default implementation reads
 * these from android.os.Build and System.getProperty, and getSecurityPatch yields null below API
 * level 23. The property name is not kept as text: getSystemProperty hands an int array to
 * decrypt, which rebuilds the name through block rounds and static methods looked up by reflection
 * via ClassResolver and cached in its methodCache. Each accessor rewrites the static callSeed or
 * callParity counter, and decrypt rewrites decryptSeed and decryptParity, so every instance and
 * thread shares this mutable static state.
 */
package io.unico.sdk.capture;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface DeviceInfoProvider {

    /**
     * Security patch level string, or null when none can be supplied; Default returns null on
     * devices below API 23.
     */
    @Nullable
    String getSecurityPatch();

    @Nullable
    String getManufacturer();

    /**
     * SDK level as decimal text; Default gives the same level as getSdkInt, so 34 becomes "34".
     */
    @Nullable
    String getSdkVersion();

    @Nullable
    String getModel();

    /**
     * SDK level of the device
     */
    int getSdkInt();

    /**
     * Value of one system property chosen by the implementation, or null when that property is not
     * set.
     */
    @Nullable
    String getSystemProperty();


    /**
     * Reads live values from Build and System properties; it has no instance fields, only the
     * static counters and key below, so all instances behave alike.
     */
    final class Default implements DeviceInfoProvider {

        /**
         * Counters used only by decrypt; each run adds a constant to one and stores the remainder
         * modulo 128 in the other.
         */
        private static int decryptParity;
        private static int decryptSeed = 1;
        /**
         * Counters shared by all accessors; each update adds a small constant and keeps the
         * remainder modulo 128, so after any call they stay in 0..127.
         */
        private static int callParity = 1;
        private static int callSeed;
        /**
         * Key words for decrypt; the rounds use entries 0 to 15 and the final step uses 16 and 17,
         * so this array needs at least 18 entries.
         */
        private static int[] cipherKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


        @Override
        public int getSdkInt() {
            int next = callSeed + 101;
            callParity = next % 128;
            int parity = next % 2;
            // The result is Build.VERSION.SDK_INT itself; the surrounding arithmetic only moves
            // the shared counters.
            int sdkInt = Build.VERSION.SDK_INT;
            int after = callParity + 37;
            callSeed = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
            return sdkInt;
        }

        @Nullable
        @Override
        public String getSecurityPatch() {
            String patch;
            int next = callSeed + 115;
            callParity = next % 128;
            int parity = next % 2;
            // Build.VERSION.SECURITY_PATCH exists only from API 23 (M), so older devices take the
            // else branch and get null instead of touching that field.
            if (getSdkInt() >= Build.VERSION_CODES.M) {
                int inner = callSeed + 19;
                callParity = inner % 128;
                if ((inner % 2 == 0 ? '=' : '(') == '=') {
                    String unused = Build.VERSION.SECURITY_PATCH;
                    throw null;
                }
                patch = Build.VERSION.SECURITY_PATCH;
                int last = callSeed + 73;
                callParity = last % 128;
                int lastParity = last % 2;
            } else {
                patch = null;
            }
            return patch;
        }

        @Nullable
        @Override
        public String getManufacturer() {
            int next = callSeed + 111;
            callParity = next % 128;
            int parity = next % 2;
            String manufacturer = Build.MANUFACTURER;
            int after = callParity + 101;
            callSeed = after % 128;
            int afterParity = after % 2;
            return manufacturer;
        }

        @Nullable
        @Override
        public String getSdkVersion() {
            int next = callSeed + 77;
            callParity = next % 128;
            int parity = next % 2;
            String valueOf = String.valueOf(Build.VERSION.SDK_INT);
            int after = callSeed + 5;
            callParity = after % 128;
            if (!(after % 2 == 0)) {
                return valueOf;
            }
            Object obj = null;
            obj.hashCode();
            return valueOf;
        }

        @Nullable
        @Override
        public String getModel() {
            int next = callParity + 55;
            callSeed = next % 128;
            int parity = next % 2;
            String model = Build.MODEL;
            int after = callParity + 23;
            callSeed = after % 128;
            int afterParity = after % 2;
            return model;
        }

        @Nullable
        @Override
        public String getSystemProperty() {
            int next = callParity + 87;
            callSeed = next % 128;
            int parity = next % 2;
            // Encoded property name; six ints decode to twelve chars, and only the first length of
            // them are kept.
            int[] encrypted = {-1516871635, 1251544607, 1563254715, 1269704010, -682657579, -885144842};
            // Gravity.getAbsoluteGravity(0, 0) returns 0, so length is 10 and ten of the twelve
            // decoded chars form the name.
            int length = Gravity.getAbsoluteGravity(0, 0) + 10;
            Object[] decrypted = new Object[1];
            decrypt(encrypted, length, decrypted);
            // The decoded name comes back through decrypted[0]; System.getProperty returns null
            // when no property of that name is set.
            String property = System.getProperty(((String) decrypted[0]).intern());
            int after = callParity + 113;
            callSeed = after % 128;
            int afterParity = after % 2;
            return property;
        }

        // Decodes the encrypted words into a string of the given length.
        private static void decrypt(int[] encrypted, int length, Object[] result) {
            // Any Throwable raised below, checked or not, reaches the catch at the end and leaves
            // through rethrow unchanged.
            try {
                CipherState state = new CipherState();
                char[] block = new char[4];
                // Each input int carries two 16-bit chars, so n ints give 2n chars; the caller's
                // length later trims the string.
                char[] chars = new char[encrypted.length * 2];
                int[] keyWords = cipherKey;
                // When cipherKey is set, each word is replaced by the result of a static method
                // named u taking one int; that Method is resolved once through ClassResolver and
                // cached in methodCache under a fixed int key, so later calls skip the lookup.
                if (keyWords != null) {
                    int count = keyWords.length;
                    int[] decoded = new int[count];
                    for (int index = 0; index < count; index++) {
                        int word = keyWords[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Map<Integer, Object> methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(503847746);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassResolver.resolve(84
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 498,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("u", int.class);
                                methodCache.put(503847746, method);
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps whatever the target throws in an
                            // InvocationTargetException, so its cause is rethrown in place of the
                            // wrapper; failures without a cause are rethrown as they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedWord;
                    }
                    // From keyWords only the length is used below: it sizes roundKeys, which is
                    // filled from a second decoding of cipherKey.
                    keyWords = decoded;
                }
                int keyLength = keyWords.length;
                int[] roundKeys = new int[keyLength];
                int[] source = cipherKey;
                // With decryptSeed at its initial 1, next is 6, which is even, so decoding starts
                // at index 0; when next is odd it starts at 1 and entry 0 of decodedSource stays
                // 0.
                if ((source != null ? 1 : 0) == 1) {
                    int next = decryptSeed + 5;
                    decryptParity = next % 128;
                    int sourceLength;
                    int[] decodedSource;
                    int index;
                    if ((next % 2 != 0 ? 33 : 26) != 33) {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                        index = 0;
                    } else {
                        sourceLength = source.length;
                        decodedSource = new int[sourceLength];
                        index = 1;
                    }
                    for (; index < sourceLength; index++) {
                        int word = source[index];
                        int decodedWord;
                        try {
                            Object[] args = {word};
                            Map<Integer, Object> methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(503847746);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ClassResolver.resolve(84
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        498 - TextUtils.indexOf("", ""),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("u", int.class);
                                methodCache.put(503847746, method);
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedSource[index] = decodedWord;
                    }
                    source = decodedSource;
                }
                // roundKeys is a fresh array, so prepareKey and the rounds work on this copy and
                // cipherKey is not passed to them.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // There is no loop counter: each pass re-reads state.index and stops once it is no
                // longer below encrypted.length, and between passes the only step that runs is the
                // reflected call at the end of the block.
                while (true) {
                    int position = state.index;
                    if (position < encrypted.length) {
                        int next = decryptSeed + 79;
                        decryptParity = next % 128;
                        int parity = next % 2;
                        // A block reads the ints at position and position + 1 and splits each into
                        // its high and low 16 bits, giving block[0] to block[3].
                        int first = encrypted[position];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        char c2 = block[2] = (char) (encrypted[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) encrypted[position];
                        // The four chars are joined back into two 32-bit halves, left and right,
                        // which the 16 rounds then rework.
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        CipherState.prepareKey(roundKeys);
                        // Each round XORs roundKeys[round] into left, passes the result through
                        // CipherState.mix and then the reflected method v, and finally moves right
                        // into left and v's result into right.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int swapped;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(-1434682580);
                                if (method == null) {
                                    method = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 52, TextUtils.lastIndexOf("", '0', 0) + 1054,
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27369)))
                                            .getMethod("v", Object.class, int.class, Object.class, Object.class);
                                    methodCache.put(-1434682580, method);
                                }
                                swapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state.left = state.right;
                            state.right = swapped;
                        }
                        // After the rounds the halves are exchanged and XORed with roundKeys[16]
                        // and roundKeys[17], which is why the key needs 18 words.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // The char cast keeps only the low 16 bits, so >>> here and >> on input
                        // yield the same chars.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.prepareKey(roundKeys);
                        // A block starting at int i fills chars 2i through 2i + 3; for i = 4 that
                        // is chars 8 to 11, the end of a twelve-char buffer.
                        int outIndex = state.index;
                        chars[outIndex * 2] = block[0];
                        chars[outIndex * 2 + 1] = block[1];
                        chars[outIndex * 2 + 2] = block[2];
                        chars[outIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(1033412261);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 52, 1156 - TextUtils.indexOf("", ""),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11713)))
                                        .getMethod("w", Object.class, Object.class);
                                methodCache.put(1033412261, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the while loop, which reads state.index again.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Only the first length chars become the result; with the caller's length of
                    // 10, the last two of twelve are dropped.
                    String text = new String(chars, 0, length);
                    int next = decryptParity + 103;
                    decryptSeed = next % 128;
                    int parity = next % 2;
                    // The text is handed back through result[0] because the method itself returns
                    // void.
                    result[0] = text;
                    return;
                }
            } catch (Throwable thrown) {
                // rethrow never returns normally; the throw keyword only tells the compiler that
                // this path ends here.
                throw rethrow(thrown);
            }
        }

        /**
         * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is erased
         * at run time, so no throws clause is needed, and the RuntimeException return type lets
         * callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
