/*
 * Stores an arbitrary value in a Bundle by dispatching on its runtime type to the matching typed
 * put method, and throws IllegalArgumentException for types a Bundle cannot hold.
 */
package br.com.pelnenia.appb2c.analytics.extension

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

fun Bundle.put(key: String, value: Any?) {
    when (value) {
        // Null is written through putString, so the key is present with a null value.
        null -> {
            putString(key, null)
        }
        is Boolean -> {
            putBoolean(key, value)
        }
        is Byte -> {
            putByte(key, value)
        }
        is Char -> {
            putChar(key, value)
        }
        is Double -> {
            putDouble(key, value)
        }
        is Float -> {
            putFloat(key, value)
        }
        is Int -> {
            putInt(key, value)
        }
        is Long -> {
            putLong(key, value)
        }
        is Short -> {
            putShort(key, value)
        }
        is Bundle -> {
            putBundle(key, value)
        }
        is CharSequence -> {
            putCharSequence(key, value)
        }
        is Parcelable -> {
            putParcelable(key, value)
        }
        is BooleanArray -> {
            putBooleanArray(key, value)
        }
        is ByteArray -> {
            putByteArray(key, value)
        }
        is CharArray -> {
            putCharArray(key, value)
        }
        is DoubleArray -> {
            putDoubleArray(key, value)
        }
        is FloatArray -> {
            putFloatArray(key, value)
        }
        is IntArray -> {
            putIntArray(key, value)
        }
        is LongArray -> {
            putLongArray(key, value)
        }
        is ShortArray -> {
            putShortArray(key, value)
        }
        is Array<*> -> {
            // Object arrays are matched before the Serializable branch and dispatched on their
            // element class; for example arrayOf("a") goes to putStringArray, while arrayOf(1, 2),
            // with Integer elements, falls to putSerializable.
            when {
                Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray(key, value as Array<Parcelable>)
                }
                // String is tested before CharSequence so a String array keeps the narrower
                // putStringArray form.
                String::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                    @Suppress("UNCHECKED_CAST")
                    putStringArray(key, value as Array<String>)
                }
                CharSequence::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                    @Suppress("UNCHECKED_CAST")
                    putCharSequenceArray(key, value as Array<CharSequence>)
                }
                Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                    putSerializable(key, value as Serializable)
                }
                else -> {
                    // Arrays whose element class is none of the above, such as an Array<Any>, are
                    // rejected.
                    val valueType = value.javaClass.componentType!!.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value array type $valueType for key \"$key\""
                    )
                }
            }
        }
        is Serializable -> {
            // Reached by Serializable values not caught above, such as a java.util.ArrayList.
            putSerializable(key, value)
        }
        else -> {
            val valueType = value.javaClass.canonicalName
            throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
        }
    }
}
