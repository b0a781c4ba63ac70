/*
 * Gson-based conversions that return null instead of throwing, plus a helper that runs a block
 * only on a non-null receiver.
 */
package ela.cea.app.common.util.extension

import com.google.gson.Gson
import org.koin.ext.getFullName

inline fun <reified T> String.cast(): T? {
    return try {
        Gson().fromJson(this, T::class.java)
    } catch (exception: Exception) {
        T::class.getFullName()
        return null
    }
}

inline fun <reified T> Any.transform(): T? {
    return try {
        // Round-trips through JSON: serializes the receiver, then parses that text as T.
        Gson().fromJson(Gson().toJson(this), T::class.java)
    } catch (exception: Exception) {
        T::class.getFullName()
        return null
    }
}

inline fun <T> T?.whenNotNull(f: (T) -> Unit) {
    this?.let {
        f(it)
    }
}
