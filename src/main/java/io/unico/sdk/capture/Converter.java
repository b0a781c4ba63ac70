/*
 * Defines a one-argument conversion and a static helper that routes calls to it.
 * Dispatcher.dispatch passes param, or null when bit 0 of mode is set, to converter.convert while
 * aux is null; with a non-null aux it builds a message through decrypt and throws
 * UnsupportedOperationException with it. decrypt fills result[0] with a string made from a
 * character table, a key and one of three inputs, using static methods found by reflection and
 * kept in ReflectionCache.methodCache. Both methods read and move the static counters
 * previousState, nextState, baseIndex and lastIndex, so every call shares that state.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface Converter<P, R> {

	/**
	 * Receives p, which may be null; what comes back depends on the implementation.
	 */
	R convert(@Nullable P p);

	final class Dispatcher {
		/**
		 * Counters moved by fixed steps modulo 128 on each call; their parity picks branches in
		 * dispatch and decrypt.
		 */
		private static int previousState;
		private static int nextState = 1;
		private static int baseIndex = 1;
		private static int lastIndex;
		/**
		 * Characters looked up by index during decoding; decrypt maps each entry through a
		 * reflective method before use.
		 */
		private static char[] charTable = {};
		/**
		 * Starting value that decrypt passes through a reflective method to get the key for that
		 * call.
		 */
		private static int key = -634984483;
		/**
		 * These two flags choose the input decrypt reads: the bytes of codeName when useBytes is
		 * set, else the chars of secondary when useChars is set, else sequence.
		 */
		private static boolean useBytes = true;
		private static boolean useChars = true;

		public static Object dispatch(Converter converter, Object param, int mode,
				Object aux) {
			// baseIndex + 5 is reduced modulo 128 into lastIndex; with baseIndex 1 the sum is 6,
			// which is even, so value becomes 1 and the call goes on.
			int accum = baseIndex + 5, value;
			int current = accum % 128;
			lastIndex = current;
			value = accum % 2;
			value = value != 0 ? 0 : 1;
			// An odd sum reaches throw null, which throws NullPointerException.
			if (value != 1) {
				throw null;
			}

			if (aux == null) {
				// Bit 0 of mode clears param before the call.
				int maskedMode = mode & 1;
				// targetBit only works as a flag here: 64 means bit 0 of mode is set.
				int targetBit = maskedMode != 0 ? 64 : 59;
				if (targetBit == 64) {
					// With current 6 the sum is 129, so baseIndex becomes 1 and, since 129 is odd,
					// the call goes on.
					baseIndex = (current + 123) % 128;
					value = (current + 123) % 2;
					if (value == 0) {
						throw null;
					}

					param = null;
					// Moves baseIndex once more, from lastIndex plus 39, before the converter
					// runs.
					current += 39;
					baseIndex = current % 128;
					value = current % 2;
				}

				// Reached only when aux is null; the converter sees param or the cleared null.
				return converter.convert(param);
			}

			// MeasureSpec.getSize(0) is 0, so rangeEnd is 127; decrypt uses it to offset each
			// table index.
			int selector = View.MeasureSpec.getSize(0);
			int rangeEnd = 127 - selector;
			Object[] holder = new Object[1];

			// decrypt returns nothing, so the single-slot holder array is where it leaves the
			// message.
			decrypt(null, null, rangeEnd, "", holder);

			// intern returns the pooled instance of the message text.
			String message = ((String) holder[0]).intern();
			throw new UnsupportedOperationException(message);
		}

		/**
		 * Builds a string into result[0] and returns nothing; sequence, secondary and codeName are
		 * alternative inputs, rangeEnd offsets each table lookup, and any Throwable leaves
		 * unchecked through sneakyThrow.
		 */
		private static void decrypt(int[] sequence, String secondary, int rangeEnd,
				String codeName, Object[] result) {
			try {
				byte[] byteSource;
				int state, selector;
				char[] decodedTable;
				int index;
				char baseChar;

				// Sets nextState from previousState plus 109 modulo 128; an even sum leads to the
				// division by zero below, while the initial previousState 0 gives the odd 109.
				state = previousState;
				selector = state + 109;
				nextState = selector % 128;
				selector = selector % 2;

				Object encodedSource = codeName;
				if (selector == 0) {
					// Always throws ArithmeticException.
					selector = 62 / 0;
				}
				// A non-null codeName is replaced by its ISO-8859-1 bytes, one byte per character.
				if (codeName != null) {
					state += 103;
					nextState = state % 128;
					selector = state % 2;
					encodedSource = codeName.getBytes("ISO-8859-1");
				}

				// If codeName is null, encodedSource stays null and the cast gives a null byte
				// array.
				byteSource = (byte[]) encodedSource;
				char[] charSeq = secondary != null ? secondary.toCharArray() : null;

				// The cursor's length and position are shared with the reflective step method used
				// in the loops below.
				DecodeCursor loader = new DecodeCursor();
				decodedTable = charTable;

				// Translate every table entry through a reflectively resolved method.
				if (decodedTable != null) {
					int length = decodedTable.length;
					char[] translated = new char[length];

					// Each entry becomes the Character that the cached static method returns for
					// its int value; the table is rebuilt on every call.
					for (index = 0; index < length; index++) {
						baseChar = decodedTable[index];
						try {
							Map<Integer, Object> cache = ReflectionCache.methodCache;
							Integer cacheKey = -1240428539;
							Object cached = cache.get(cacheKey);

							// On first use the owner class comes from ReflectionCache.loadClass
							// and the method is stored under a fixed key, so later calls skip the
							// lookup.
							if (cached == null) {
								float minimum = AudioTrack.getMinVolume();
								float minimumAgain = AudioTrack.getMinVolume();
								char designator = (char) (19759 - (Process.myTid() >> 22));
								Class<?> targetClass = (Class<?>) ReflectionCache.loadClass(
										52 - (minimum > 0.0F ? 1 : (minimum == 0.0F ? 0 : -1)),
										(minimumAgain > 0.0F ? 1 : (minimumAgain == 0.0F ? 0 : -1)) + 1208,
										designator
								);
								cached = targetClass.getMethod("", Integer.TYPE);
								cache.put(cacheKey, cached);
							}

							baseChar = (Character) ((Method) cached).invoke(null, (int) baseChar);
						} catch (Throwable t) {
							// Unwraps wrappers such as InvocationTargetException so the callee's
							// own exception is the one that propagates.
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}

						translated[index] = baseChar;
					}
					decodedTable = translated;
				}

				// The local key shadows the static field, which is never changed; only the
				// reflective result is used below.
				int key = Dispatcher.key;

				try {
					Map<Integer, Object> cacheMap = ReflectionCache.methodCache;
					Integer cacheKeyLocal = 1926434955;
					Object cached = cacheMap.get(cacheKeyLocal);

					if (cached == null) {
						int touchSlop = ViewConfiguration.getTouchSlop();
						int shifted = touchSlop >> 8;
						shifted = 51 - shifted;
						int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
						int adjustedPressed = pressedStateDuration >> 16;
						adjustedPressed = 1105 - adjustedPressed;
						char charKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);

						Class<?> clazz = (Class<?>) ReflectionCache.loadClass(
								shifted,
								adjustedPressed,
								charKey
						);
						cached = clazz.getMethod("", int.class);
						cacheMap.put(cacheKeyLocal, cached);
					}

					key = (Integer) ((Method) cached).invoke(null, key);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}

				if (useBytes) {
					// One output char per input byte; loader.length is set to that count in the
					// same step.
					char[] decoded = new char[loader.length = byteSource.length];
					loader.position = 0;

					state = nextState + 81;
					previousState = state % 128;
					selector = state % 2;
					// Nothing in this method changes loader.position here, so the loop ends only
					// through the reflective call.
					while (loader.position < loader.length) {
						index = loader.position;
						int remaining = loader.length;
						state = nextState + 45;
						previousState = state % 128;
						// The parity of nextState + 45 chooses between two index formulas for this
						// character.
						if (state % 2 != 0) {
							// remaining * 0 >> index is always 0, so this branch reads
							// byteSource[0] whatever the position.
							decoded[index] = (char) (decodedTable[byteSource[remaining * 0 >> index] << rangeEnd] * key);

							// The reflective call moves loader.position forward.
							try {
								// Both argument slots hold the same cursor object.
								Object[] plainArgs = new Object[2];
								plainArgs[1] = loader;
								plainArgs[0] = loader;

								Map<Integer, Object> methodCache = ReflectionCache.methodCache;
								Integer methodKey = 3545494;
								Object methodHandle = methodCache.get(methodKey);

								if (methodHandle == null) {
									int k = 52 - View.MeasureSpec.getMode(0);
									int targetMaxHeight = View.MeasureSpec.makeMeasureSpec(0, 0) + 1156;
									char declaringChar = (char) ((Process.myTid() >> 22) + 11713);

									Class<?> owner = (Class<?>) ReflectionCache.loadClass(
											k,
											targetMaxHeight,
											declaringChar
									);
									methodHandle = owner.getMethod("", Object.class, Object.class);
									methodCache.put(methodKey, methodHandle);
								}

								((Method) methodHandle).invoke(null, plainArgs);
							} catch (Throwable t2) {
								Throwable cause = t2.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t2;
							}
						} else {
							// Reads input from its end: with length 3, position 0 reads element 2
							// and position 2 reads element 0.
							remaining--;
							decoded[index] = (char) (decodedTable[byteSource[remaining - index] + rangeEnd] - key);

							try {
								Object[] plainArgs = new Object[2];
								plainArgs[1] = loader;
								plainArgs[0] = loader;

								Map<Integer, Object> methodCache = ReflectionCache.methodCache;
								Integer methodKey = 3545494;
								Object methodHandle = methodCache.get(methodKey);

								if (methodHandle == null) {
									Class<?> owner = (Class<?>) ReflectionCache.loadClass(
											View.combineMeasuredStates(0, 0) + 52,
											1156 - View.MeasureSpec.getSize(0),
											(char) (11713 - Color.green(0))
									);
									methodHandle = owner.getMethod("", Object.class, Object.class);
									methodCache.put(methodKey, methodHandle);
								}

								((Method) methodHandle).invoke(null, plainArgs);
							} catch (Throwable t2) {
								Throwable cause = t2.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t2;
							}
						}
					}

					result[0] = new String(decoded);
					return;
				}

				// Taken only when useChars is true; secondary must then be non-null, or
				// charSeq.length throws.
				if ((useChars ? 0 : 1) != 1) {
					char[] decoded = new char[loader.length = charSeq.length];
					loader.position = 0;

					while (loader.position < loader.length) {
						index = loader.position;
						int remaining = loader.length;
						state = previousState + 43;
						nextState = state % 128;
						selector = state % 2;
						remaining--;
						// Same reversed read as the byte path, with rangeEnd and key both
						// subtracted.
						decoded[index] = (char) (decodedTable[charSeq[remaining - index] - rangeEnd] - key);

						try {
							Object[] calleeArgs = new Object[2];
							calleeArgs[1] = loader;
							calleeArgs[0] = loader;

							Map<Integer, Object> methodMap = ReflectionCache.methodCache;
							Integer methodKey = 3545494;
							Object methodHandle = methodMap.get(methodKey);

							if (methodHandle == null) {
								// The arguments are written differently from the other lookups,
								// but the cache key is the same, so whichever path runs first
								// stores the method.
								Class<?> owner = (Class<?>) ReflectionCache.loadClass(
										51 - MotionEvent.axisFromString(""),
										TextUtils.lastIndexOf("", '0', 0, 0) + 1157,
										(char) (TextUtils.lastIndexOf("", '0') + 11714)
								);
								methodHandle = owner.getMethod("", Object.class, Object.class);
								methodMap.put(methodKey, methodHandle);
							}

							((Method) methodHandle).invoke(null, calleeArgs);
						} catch (Throwable tInner) {
							Throwable cause = tInner.getCause();
							if (cause != null) {
								throw cause;
							}
							throw tInner;
						}

						state = previousState + 35;
						nextState = state % 128;
						selector = state % 2;
					}

					result[0] = new String(decoded);
					return;
				}

				// Last path reads sequence, which must be non-null, and moves loader.position
				// itself rather than through reflection.
				char[] decoded = new char[loader.length = sequence.length];
				loader.position = 0;

				state = nextState + 117;
				previousState = state % 128;
				selector = state % 2;

				while (loader.position < loader.length) {
					index = loader.position;
					int remaining = loader.length;
					remaining--;
					// Reversed index again: with length 4, position 1 reads sequence[2].
					decoded[index] = (char) (decodedTable[sequence[remaining - index] - rangeEnd] - key);
					index++;
					loader.position = index;
				}

				result[0] = new String(decoded);
			} catch (Throwable outer) {
				// Every failure, checked or not, leaves as its original Throwable without being
				// declared.
				throw sneakyThrow(outer);
			}
		}

		/**
		 * The unchecked cast to T lets a checked Throwable pass undeclared; the return type only
		 * lets callers write throw sneakyThrow(...).
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
			throw (T) t;
		}
	}
}
