/*
 * Holds seven immutable float values and gives them value semantics through accessors, equals,
 * hashCode and a toString that builds its text from labels decoded at run time. Every accessor,
 * and several other methods, also advance the shared static counters stateA and stateB modulo 128,
 * so calls on any instance touch class-wide state. toString calls decode once per label. decode
 * turns word arrays into characters with a sixteen-round Feistel scheme. Its key transform, round
 * function and step function are reached by reflection and cached in ReflectionCache.methodCache.
 * Failures inside decode surface unwrapped through rethrow.
 */
package io.unico.sdk.capture;

import LanleRex.ComposeUtilsKt;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfieCameraOpener {
	/**
	 * Counter pair used only by decode: each step reads one of the two, adds a constant and stores
	 * the result modulo 128 in the other.
	 */
	private static int decodeCounter;
	private static int decodeStep = 1;
	/**
	 * Class-wide counters shared by every instance. Methods read one, add a constant and store the
	 * sum modulo 128 in the other, which keeps each written value in the range 0 to 127.
	 */
	private static int stateA;
	private static int stateB = 1;

	/**
	 * Stores the seven values without checks, so NaN, infinities and negative zero are kept as
	 * given. This matters because equals and hashCode work on exact float comparisons and bit
	 * patterns.
	 */
	public SelfieCameraOpener(float first, float second, float third, float fourth, float fifth, float sixth, float seventh) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
	}
	/**
	 * Eighteen key words. decode runs each through the reflective u transform, uses the first
	 * sixteen as per-round keys and uses the last two to whiten the halves after the final round.
	 */
	private static int[] encodedKeys = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	private final float first;
	private final float second;
	private final float third;
	private final float fourth;
	private final float fifth;
	private final float sixth;
	private final float seventh;

	public final float third() {
		// Worked case: if stateA is 100, then 100 + 59 = 159, and 159 % 128 = 31 is stored in
		// stateB.
		int stateBInitial = stateA + 59;
		int nextState = stateB = stateBInitial % 128;
		int switchValue = stateBInitial % 2;
		float third = this.third;
		stateBInitial = nextState + 113;
		stateA = stateBInitial % 128;
		if (stateBInitial % 2 != 0) {
			throw null;
		}
		return third;
	}

	public final float seventh() {
		int state = stateA;
		int next = state + 85;
		stateB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		float seventh = this.seventh;
		state += 5;
		stateB = state % 128;
		if (state % 2 != 0) {
			return seventh;
		}
		int five = 32 / 0;
		return seventh;
	}

	@Override
	public int hashCode() {
		int state = stateA + 17;
		stateB = state % 128;
		int switchValue = state % 2;
		// Folds the fields in declaration order with multiplier 31, starting from the bits of
		// first. The bits of seventh are added last without a further multiply, and overflow wraps
		// as in ordinary int arithmetic.
		int hash = Float.floatToIntBits(first) * 31;
		int hash1 = androidx.compose.animation.a_2.c(second, hash, 31);
		int hash2 = androidx.compose.animation.a_2.c(third, hash1, 31);
		int hash3 = androidx.compose.animation.a_2.c(fourth, hash2, 31);
		int hash4 = androidx.compose.animation.a_2.c(fifth, hash3, 31);
		int hash5 = androidx.compose.animation.a_2.c(sixth, hash4, 31);
		int hashData = Float.floatToIntBits(seventh) + hash5;
		state = stateA + 63;
		stateB = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		return hashData;
	}

	public final float second() {
		int state = stateB + 31;
		int nextState = stateA = state % 128;
		int switchValue = state % 2;
		float second = this.second;
		int shiftValue = nextState + 25;
		stateB = shiftValue % 128;
		int parity = shiftValue % 2;
		return second;
	}

	public final float first() {
		byte state;
		int stateBInitial = stateA + 79;
		stateB = stateBInitial % 128;
		if (stateBInitial % 2 == 0) {
			state = 19;
		} else {
			state = 23;
		}
		if (state != 23) {
			throw null;
		}
		return fifth;
	}

	public final float fifth() {
		byte switchValue;
		int stateBInitial = stateB + 81;
		stateA = stateBInitial % 128;
		if (stateBInitial % 2 != 0) {
			switchValue = 0;
		} else {
			switchValue = 1;
		}
		if (switchValue != 1) {
			float fourth = this.fourth;
			int other = 40 / 0;
			return fourth;
		}
		return this.fourth;
	}

	public final float fourth() {
		int state = stateA + 21;
		int nextState = stateB = state % 128;
		int switchValue = state % 2;
		float first = this.first;
		state = nextState + 21;
		stateA = state % 128;
		if (state % 2 == 0) {
			return first;
		}
		int three = 29 / 0;
		return first;
	}

	public final float sixth() {
		int switchValue;
		int state = stateA + 17;
		stateB = state % 128;
		if (state % 2 == 0) {
			switchValue = 1;
		} else {
			switchValue = 0;
		}
		if (switchValue != 0) {
			float sixth = this.sixth;
			int three = 85 / 0;
			return sixth;
		} else {
			return sixth;
		}
	}

	@Override
	@NotNull
	public String toString() {
		StringBuilder builder = new StringBuilder();
		Object[] part = new Object[1];
		// Each label is decoded from its word array, and the length argument sets how many decoded
		// characters are kept. Here getMinimumFlingVelocity() >> 16 is 0 for any velocity below
		// 65536, which leaves 29.
		decode(new int[]{-1716186596,-1800568929,283572217,1389021343,-2079776511,620983166,522980882,1359625497,-121922257,1121661872,-308748368,-1790805803,-1534435874,-1328291488,1692718376,-1113415898}, 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), part);
		// intern() makes repeated toString calls share one String instance per label.
		builder.append(((String) part[0]).intern());
		builder.append(first);
		Object[] part1 = new Object[1];
		decode(new int[]{47118986,543971214,1901506755,194787090,1571133634,327926371,-1830022069,1967069964}, 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), part1);
		builder.append(((String) part1[0]).intern());
		builder.append(second);
		Object[] part2 = new Object[1];
		decode(new int[]{-956603401,-1518911496,-620204429,1903306437,1480809065,-2086535623,-1268626064,-662475186,19784610,2004622759,-1508123816,-1205349906}, Color.argb(0, 0, 0, 0) + 22, part2);
		builder.append(((String) part2[0]).intern());
		builder.append(third);
		long elapsedCpuTime = Process.getElapsedCpuTime();
		Object[] part3 = new Object[1];
		// The sign of the elapsed CPU time shifts this label's length by -1, 0 or 1 around 21.
		decode(new int[]{-1619966695,1185630799,49079976,1347739009,-1646411316,-1838723059,142817391,-270954960,-934297270,528976131,1968453632,-171504872}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21, part3);
		builder.append(((String) part3[0]).intern());
		builder.append(fourth);
		Object[] part4 = new Object[1];
		decode(new int[]{-1619966695,1185630799,49079976,1347739009,-1646411316,-1838723059,142817391,-270954960,-490596329,344641120,-1830022069,1967069964}, Color.alpha(0) + 23, part4);
		builder.append(((String) part4[0]).intern());
		builder.append(fifth);
		Object[] part5 = new Object[1];
		decode(new int[]{-1619966695,1185630799,-1604845831,565428896,1005866011,1077890658,-1031841691,116535037,-238762824,-706926829,671936592,-825285060,-1316178309,842716366}, 26 - View.MeasureSpec.makeMeasureSpec(0, 0), part5);
		builder.append(((String) part5[0]).intern());
		builder.append(sixth);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		Object[] part6 = new Object[1];
		decode(new int[]{-1619966695,1185630799,-1604845831,565428896,1005866011,1077890658,-1031841691,116535037,916783075,-1085294121,91539786,-1928227270}, 24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), part6);
		// The last label, seventh and ')' go through ComposeUtilsKt.appendFloatChar, and its
		// result becomes the returned text.
		String result = ComposeUtilsKt.appendFloatChar(builder.append(((String) part6[0]).intern()), seventh, ')');
		int i = stateB + 45;
		stateA = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return result;
	}

	// Decodes the given words into a string of the given length and stores it in out[0].
	private static void decode(int[] encoded, int length, Object[] out) {
		// Any throwable raised below, checked or not, is passed on unchanged through rethrow, so
		// decode declares no exceptions.
		try {
			CipherState obj = new CipherState();
			char[] chars = new char[4];
			// Each pair of input words yields four 16-bit chars, hence the buffer holds twice as
			// many chars as there are words.
			char[] message = new char[encoded.length * 2];
			int[] keys = SelfieCameraOpener.encodedKeys;
			// The key array is transformed word by word through u. The result of this first pass
			// only fixes keyCount; the second pass below supplies the keys actually used.
			if (keys != null) {
				int step = decodeCounter + 11;
				decodeStep = step % 128;
				int count;
				int[] paramList;
				if (step % 2 != 0) {
					count = keys.length;
					paramList = new int[count];
				} else {
					count = keys.length;
					paramList = new int[count];
				}
				for (int i1 = 0; i1 < count; i1++) {
					int keyIndex = keys[i1];
					int decoded;
					try {
						Object[] params = {keyIndex};
						Map<Integer, Object> methodCache = ReflectionCache.methodCache;
						// The u method is looked up once and cached under a fixed id. Both key
						// loops share that id, so whichever runs first performs the class load.
						Object method = methodCache.get(503847746);
						if (method == null) {
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							method = ((Class) ReflectionCache.loadClass(84 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
									497 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("u", int.class);
							methodCache.put(503847746, method);
						}
						decoded = (Integer) ((Method) method).invoke(null, params);
					} catch (Throwable throwable) {
						// Reflective invoke wraps the target's exception. Rethrowing the cause
						// surfaces the original failure, and a throwable with no cause is rethrown
						// as it is.
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					paramList[i1] = decoded;
				}
				keys = paramList;
			}
			int keyCount = keys.length;
			int[] range = new int[keyCount];
			int[] arrayList = SelfieCameraOpener.encodedKeys;
			if (arrayList != null) {
				int counter = decodeCounter;
				int step = counter + 23;
				decodeStep = step % 128;
				int count;
				int[] paramList1;
				if (step % 2 == 0) {
					count = arrayList.length;
					paramList1 = new int[count];
				} else {
					count = arrayList.length;
					paramList1 = new int[count];
				}
				counter += 61;
				decodeStep = counter % 128;
				int parity = counter % 2;
				int i = 0;
				while (true) {
					if (i >= count) {
						arrayList = paramList1;
						break;
					}
					int keyIndex = arrayList[i];
					int decoded;
					try {
						Object[] params = new Object[1];
						params[0] = keyIndex;
						Map<Integer, Object> methodCache = ReflectionCache.methodCache;
						Object method = methodCache.get(503847746);
						if (method == null) {
							int first = 83 - (ViewConfiguration.getWindowTouchSlop() >> 8);
							float complexToFloat = TypedValue.complexToFloat(0);
							method = ((Class) ReflectionCache.loadClass(first,
									498 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
									(char) View.combineMeasuredStates(0, 0))).getMethod("u", int.class);
							methodCache.put(503847746, method);
						}
						decoded = (Integer) ((Method) method).invoke(null, params);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					paramList1[i] = decoded;
					i++;
				}
			}
			// Copies the transformed keys into range, whose length comes from the first pass. Both
			// passes read encodedKeys, so the two lengths match.
			System.arraycopy(arrayList, 0, range, 0, keyCount);
			obj.index = 0;
			int stateBInitial = decodeCounter + 99;
			decodeStep = stateBInitial % 128;
			int parity = stateBInitial % 2;
			// The loop relies on the reflective w call, which receives the state object, to move
			// obj.index forward. Inside this loop obj.index changes only through that call.
			while (obj.index < encoded.length) {
				int index = obj.index;
				stateBInitial = decodeStep + 113;
				decodeCounter = stateBInitial % 128;
				parity = stateBInitial % 2;
				int word = encoded[index];
				// Splits words index and index+1 into four chars and repacks them as two 32-bit
				// halves: left from the first word and right from the second.
				char c0 = chars[0] = (char) (word >> 16);
				char c1 = chars[1] = (char) word;
				char c2 = chars[2] = (char) (encoded[index + 1] >> 16);
				index++;
				char c3 = chars[3] = (char) encoded[index];
				obj.left = (c0 << 16) + c1;
				obj.right = (c2 << 16) + c3;
				// prepareKeys is applied to range before and after the rounds of every block.
				CipherState.prepareKeys(range);
				// Sixteen Feistel rounds; the round function is resolved by reflection.
				for (int i1 = 0; i1 < 16; i1++) {
					// Each round XORs left with round key i1, stores it back, scrambles it and
					// passes it to v along with the state. The halves then swap, with v's result
					// becoming the new right.
					int dataArray = CipherState.scramble(obj.left ^= range[i1]);
					int roundResult;
					try {
						Object[] newArray = new Object[4];
						newArray[3] = obj;
						newArray[2] = obj;
						newArray[1] = dataArray;
						newArray[0] = obj;
						Map<Integer, Object> methodCache = ReflectionCache.methodCache;
						Object existingValue = methodCache.get(-1434682580);
						if (existingValue == null) {
							float minVolume = AudioTrack.getMinVolume();
							existingValue = ((Class) ReflectionCache.loadClass(52 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
									1053 - View.resolveSize(0, 0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 27370)))
									.getMethod("v", Object.class, int.class, Object.class, Object.class);
							methodCache.put(-1434682580, existingValue);
						}
						roundResult = (Integer) ((Method) existingValue).invoke(null, newArray);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					obj.left = obj.right;
					obj.right = roundResult;
				}
				int left = obj.left;
				int right = obj.right;
				// After sixteen rounds the halves are swapped back and whitened with the last two
				// keys: range[16] goes into the new right and range[17] into the new left.
				int newRight = left ^ range[16];
				obj.right = newRight;
				int newLeft = right ^ range[17];
				obj.left = newLeft;
				chars[0] = (char) (newLeft >>> 16);
				chars[1] = (char) newLeft;
				chars[2] = (char) (newRight >>> 16);
				chars[3] = (char) newRight;
				CipherState.prepareKeys(range);
				int position = obj.index;
				// A block's four chars land at twice the word index, so words 0 and 1 fill chars 0
				// to 3.
				message[position * 2] = chars[0];
				message[position * 2 + 1] = chars[1];
				message[position * 2 + 2] = chars[2];
				message[position * 2 + 3] = chars[3];
				try {
					Object[] newArray = new Object[2];
					newArray[1] = obj;
					newArray[0] = obj;
					Map<Integer, Object> methodCache = ReflectionCache.methodCache;
					Object existingValue = methodCache.get(1033412261);
					if (existingValue == null) {
						existingValue = ((Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52,
								(ViewConfiguration.getEdgeSlop() >> 16) + 1156, (char) (11713 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
								.getMethod("w", Object.class, Object.class);
						methodCache.put(1033412261, existingValue);
					}
					((Method) existingValue).invoke(null, newArray);
				} catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					if (cause != null) {
						throw cause;
					}
					throw throwable;
				}
			}
			// Only the first length chars are kept. For example, sixteen words give 32 chars, and
			// the label call passing 29 keeps 29 of them.
			String result = new String(message, 0, length);
			stateBInitial = decodeCounter + 11;
			decodeStep = stateBInitial % 128;
			if (stateBInitial % 2 == 0) {
				throw null;
			}
			out[0] = result;
		} catch (Throwable undeclared) {
			// Sends every failure through rethrow, so checked exceptions leave decode without
			// being wrapped.
			throw rethrow(undeclared);
		}
	}

	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof SelfieCameraOpener)) {
			return false;
		}
		SelfieCameraOpener cameraOpener = (SelfieCameraOpener) object;
		// Fields are compared with Float.compare, so two NaNs count as equal and 0.0 differs from
		// -0.0. This matches the floatToIntBits values that hashCode uses for first and seventh.
		if (Float.compare(this.first, cameraOpener.first) == 0) {
			if (Float.compare(this.second, cameraOpener.second) != 0) {
				// The counter updates on these return paths only touch shared state and do not
				// change the result.
				int i1 = stateB + 5;
				stateA = i1 % 128;
				int i2 = i1 % 2;
				return false;
			}
			if (Float.compare(this.third, cameraOpener.third) != 0) {
				return false;
			}
			if (Float.compare(this.fourth, cameraOpener.fourth) != 0) {
				int i1 = stateA + 101;
				stateB = i1 % 128;
				int i2 = i1 % 2;
				return false;
			}
			if (Float.compare(this.fifth, cameraOpener.fifth) == 0 && Float.compare(this.sixth, cameraOpener.sixth) == 0) {
				if (Float.compare(this.seventh, cameraOpener.seventh) != 0) {
					int i1 = stateA + 15;
					stateB = i1 % 128;
					int i2 = i1 % 2;
					return false;
				}
				int i1 = stateA + 65;
				stateB = i1 % 128;
				int i2 = i1 % 2;
				return true;
			}
		}
		return false;
	}

	/**
	 * The cast to the type variable is unchecked, so any throwable, checked ones included, escapes
	 * without a throws clause. The declared RuntimeException return type lets callers write throw
	 * rethrow(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
