/*
 * Reads opcode-tagged records from a stream into a MaskResult, and builds one String at class load
 * from a scrambled char sequence. decode gets a reader bound to the MaskSource from MaskType.parse
 * and adds payloads and blocks as each opcode directs. decrypt copies its key and table, adjusts
 * them with the mask and offset, then calls four helper methods per position, resolved through
 * reflection and cached in ReflectionCache.methodCache. It XORs the state those helpers produce
 * with each data char and the static keys. initKeys must run before decrypt, because decrypt reads
 * the key fields.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;

class MaskDecoder {
    private static int sequenceIndex;
    private static int sequenceOffset = 1;
    /**
     * keyLong, keyChar and keyInt are set by initKeys; decrypt XORs each of them with the same
     * 64-bit constant, so only that combination affects its output.
     */
    private static long keyLong;
    private static int stateCounter;
    private static char keyChar;
    private static int keyInt;
    /**
     * Holds the result of the single decrypt call in the static initializer, interned so that
     * equal strings share one instance.
     */
    private static final String DECODED_STRING;
    private static int stateIndex;
    /**
     * Bound into the MaskType reader that each decode call creates.
     */
    private final MaskSource source;

    static {
        stateIndex = 1;
        // Must come before decrypt; otherwise the XOR in decrypt would read the key fields while
        // they are still zero.
        initKeys();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Subtracts one from the sign of the global action key timeout: a positive timeout gives
        // 0, zero gives -1 and a negative value gives -2.
        int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
        // The meta-state mask is narrowed to a byte before 1 is added, and the result is used as a
        // char that decrypt XORs into the first key char.
        char mask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] result = new Object[1];
        // decrypt returns nothing and writes its String into result[0], so the array acts as an
        // out-parameter.
        decrypt(offset, "", "", mask, "", result);
        DECODED_STRING = ((String) result[0]).intern();
        int next = stateCounter + 107;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    public MaskDecoder(MaskSource maskSource) {
        this.source = maskSource;
    }

    // Reads records from the stream until opcode 5 ends it.
    public MaskResult decode(InputStream inputStream) {
        // The reader provides the header and the first opcode; each later getOpcode call supplies
        // the opcode of the next record.
        MaskType parse = MaskType.parse(inputStream, this.source);
        MaskResult maskResult = new MaskResult(parse.getHeader());
        int opcode = parse.getOpcode();
        // Opcodes outside 0 to 5 fall to the default case, which reads nothing more, and the loop
        // then asks for the next opcode.
        while (opcode != 5) {
            switch (opcode) {
                case 0:
                    // Opcode 0: the payload is wrapped in access$getEncryptedCallback and appended
                    // to the result.
                    maskResult.addPayload(new access$getEncryptedCallback(parse.readPayload()));
                    break;
                case 1: {
                    // Opcode 1: the close record is attached to the block for its target id only
                    // when isValid holds; otherwise it goes to parse.reject and nothing is added.
                    MaskClose readClose = parse.readClose();
                    if (!readClose.isValid()) {
                        parse.reject(readClose);
                        int next = stateCounter + 83;
                        stateIndex = next % 128;
                        int parity = next % 2;
                    } else {
                        maskResult.addBlock(readClose.getTargetId()).attach(readClose);
                    }
                    break;
                }
                case 2: {
                    // Opcode 2: unlike opcode 1, the close record is always attached without a
                    // validity check, and kind 7 also triggers parse.onClose first.
                    MaskClose readClose2 = parse.readClose();
                    if (readClose2.getKind() == 7) {
                        parse.onClose(readClose2);
                    }
                    maskResult.addBlock(readClose2.getTargetId()).attach(readClose2);
                    break;
                }
                case 3: {
                    // Opcode 3: reads a header length, then tries to read that many bytes. The
                    // bytes are added as a block only when readBytes reports the full length, so a
                    // short read adds nothing.
                    int length = parse.readHeaderLength();
                    byte[] bArr = new byte[length];
                    if (length == parse.readBytes(bArr)) {
                        int next = stateIndex + 91;
                        stateCounter = next % 128;
                        int flag = 0;
                        if (next % 2 == 0) {
                            flag = 1;
                        }
                        maskResult.addBlock(bArr);
                        if (flag != 1) {
                            throw null;
                        }
                    } else {
                        View.getDefaultSize(0, 0);
                        ViewConfiguration.getKeyRepeatTimeout();
                        android.os.Process.myPid();
                        ViewConfiguration.getMaximumDrawingCacheSize();
                    }
                    break;
                }
                case 4: {
                    // Opcode 4: follows the same short-read rule as opcode 3, but the length comes
                    // from readLength and the block is stored under getBlockId.
                    int length = parse.readLength();
                    byte[] bArr2 = new byte[length];
                    if (length == parse.readBytes(bArr2)) {
                        maskResult.addBlock(parse.getBlockId(), bArr2);
                    } else {
                        KeyEvent.getDeadChar(0, 0);
                        TextUtils.lastIndexOf("", '0', 0, 0);
                        TextUtils.getOffsetBefore("", 0);
                        KeyEvent.keyCodeFromString("");
                    }
                    break;
                }
                default:
                    break;
            }
            opcode = parse.getOpcode();
            int next = stateIndex + 77;
            stateCounter = next % 128;
            int parity = next % 2;
        }
        return maskResult;
    }

    // Rebuilds a string from its scrambled form, using helpers resolved through reflection.
    private static void decrypt(int offset, String keyText, String data, char mask, String tableText, Object[] out) {
        try {
            int next = sequenceOffset + 37;
            int index = next % 128;
            sequenceIndex = index;
            if (next % 2 != 0) {
                throw null;
            }
            char[] table;
            // A null tableText leaves table as null, and a null data leaves dataChars as null in
            // the same way.
            if (tableText != null) {
                index += 43;
                sequenceOffset = index % 128;
                int parity = index % 2;
                table = tableText.toCharArray();
            } else {
                table = null;
            }
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars;
            if (keyText == null) {
                keyChars = null;
            } else {
                int step = sequenceIndex + 77;
                sequenceOffset = step % 128;
                if (step % 2 == 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            }
            // DecodeState carries the loop position and the value that the reflected helpers
            // produce from one call to the next.
            DecodeState decodeState = new DecodeState();
            int keyLength = keyChars.length;
            // The loop writes into these copies, not into keyChars or table.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first key char and the third table char are adjusted, so keyText needs at
            // least one char and tableText at least three.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            decodeState.index = 0;
            // Produces one output char per data char, so decoded has the length of data and the
            // loop ends when DecodeState.index reaches that length.
            while (decodeState.index < dataLength) {
                Map<Integer, Object> methodCache;
                int first;
                try {
                    Object[] args = {decodeState};
                    methodCache = ReflectionCache.methodCache;
                    // Each helper Method is looked up once per integer key and then kept in
                    // methodCache, so later positions and later decrypt calls reuse it.
                    Object method = methodCache.get(-2039118321);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(52
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                1207 - TextUtils.lastIndexOf("", '0', 0), (char) (TextUtils.indexOf("", '0') + 19760)))
                                .getMethod("", Object.class);
                        methodCache.put(-2039118321, method);
                    }
                    // first and second are indexes derived from DecodeState: first picks a table
                    // char, and second picks the key and table slots that are rewritten below.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps any exception a helper throws, so the cause is rethrown to
                    // surface the helper's own exception; the wrapper is thrown only when there is
                    // no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {decodeState};
                    Object method = methodCache.get(-541489685);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 83,
                                498 - Color.green(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", Object.class);
                        methodCache.put(-541489685, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key char is chosen by position modulo 4, so only the first four key chars
                // take part here; at index 6 it is keyCopy[2].
                int keyProduct = keyCopy[decodeState.index % 4] * 32718;
                char tableChar = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = decodeState;
                    Object method = methodCache.get(1486981090);
                    if (method == null) {
                        int classId = 72 - Color.blue(0);
                        int memberId = 102 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class target = (Class) ReflectionCache.loadClass(classId, memberId,
                                (char) (26279 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = target.getMethod("", parameterTypes);
                        methodCache.put(1486981090, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondProduct = keyCopy[second] * 32718;
                char secondTableChar = tableCopy[first];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = secondProduct;
                    Object method = methodCache.get(433133893);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(51
                                - TextUtils.indexOf("", '0', 0, 0), 1208 - Drawable.resolveOpacity(0, 0),
                                (char) (19759 - Color.red(0)));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod("", parameterTypes);
                        methodCache.put(433133893, method);
                    }
                    // The fourth helper combines the product and the table char into the char that
                    // replaces tableCopy[second].
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back into tableCopy and keyCopy makes each later output char depend on
                // the positions decoded before it.
                tableCopy[second] = charValue;
                char stateValue = keyCopy[second] = decodeState.value;
                int position = decodeState.index;
                // The output char is the XOR of the state value, the data char and the three keys,
                // each key first XORed with the same constant; the result is narrowed to 16 bits.
                decoded[position] = (char) (int) (stateValue ^ dataChars[position]
                        ^ (keyLong ^ 0x74b190affee4c983L)
                        ^ (int) (keyInt ^ 0x74b190affee4c983L)
                        ^ (char) (int) (keyChar ^ 0x74b190affee4c983L));
                decodeState.index = position + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            // Routes every throwable through rethrow, so checked ones, including causes unwrapped
            // above, leave without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Assigns fixed values, so calling it again only restores the same keys.
     */
    public static void initKeys() {
        keyLong = -4115039690306969846L;
        keyChar = '\uc983';
        keyInt = -18560637;
    }

    /**
     * The unchecked cast to T makes the compiler accept throwing any Throwable. The method never
     * returns normally, and its RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
