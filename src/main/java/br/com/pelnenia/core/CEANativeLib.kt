/*
 * Loads a native library the first time this object is used and exposes parameterless native
 * functions that return String, so the first call to any of them triggers the load.
 */
package br.com.pelnenia.core

object CEANativeLib {

    init {
        // NATIVE_LIB is a compile-time const inlined here, so it already has its value even though
        // it is declared below.
        System.loadLibrary(NATIVE_LIB)
    }

    private const val NATIVE_LIB = "cea-native-lib"

    external fun a(): String

    external fun b(): String

    external fun d(): String

    external fun e(): String

    external fun f(): String

    external fun g(): String

    external fun h(): String

    external fun i(): String

    external fun j(): String

    external fun k(): String

    external fun l(): String

    external fun m(): String

    external fun n(): String

    external fun o(): String

    external fun p(): String

    external fun q(): String

    external fun r(): String

    external fun s(): String

    external fun t(): String

    external fun u(): String

    external fun v(): String

    external fun w(): String

}
