/*
 * Null-tolerant checks and helpers that change lists in place. Some helpers move or copy elements
 * into a target list, and some report the outcome as a Boolean. Nothing is copied defensively:
 * both the receiver and the target list are mutated directly.
 */
package ela.cea.app.common.util.extension

inline fun <T> Iterable<T>?.hasOneThat(predicate: (T) -> Boolean): Boolean =
    this?.firstOrNull(predicate) != null

inline fun <T> List<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun <T : Any> List<T?>.toNotNullable() = mapNotNull { it }

@Suppress("unused")
fun <T> MutableList<T>.moveTo(element: T, listTo: MutableList<T>) {
    if (this.remove(element))
        listTo.add(element)
}

fun <T> MutableList<T>.moveAllTo(listTo: MutableList<T>) {
    listTo.addAll(this)
    this.clear()
}

/**
 * Adds every non-null argument in order. The result turns false once any argument is null, but the
 * non-null ones are still added: (a, null, b) adds a and b and returns false.
 */
fun <T> MutableList<T>.addIfNotNull(vararg element: T?): Boolean {
    var result = true
    element.forEach { el -> el?.let { this.add(it) } ?: kotlin.run { result = false } }
    return result
}

fun <T> MutableList<T>.addIf(listFrom: List<T>, filter: (T) -> Boolean): Boolean {
    var changed = false
    listFrom.forEach {
        if (filter(it)) {
            this.add(it)
            changed = true
        }
    }
    return changed
}

inline fun <T, U> List<T>.excludeIf(uList: List<U>, crossinline filterPredicate: (T, U) -> Boolean): List<T> =
    filterNot { uList.isNotEmpty() && uList.any { j -> filterPredicate(it, j) } }

inline fun <T, R : Iterable<T>> R.transform(transform: (T) -> Unit): R {
    return this.onEach { transform(it) }
}

fun <T> Iterable<T>.concatAll(
    stringSeparator: String = "",
    filter: (T) -> String = { "${it}" }
): String {
    var result = ""
    for (element in this) {
        result += filter(element) + stringSeparator
    }
    // Removes the separator added after the last element, and an empty iterable gives "". For
    // example, [1, 2] with ", " builds "1, 2, " and returns "1, 2".
    return if (result.isEmpty()) result else result.substring(0, result.length - stringSeparator.length)
}

fun <T, R : Comparable<R>> ArrayList<T>.getSorted(selector: (T) -> R?): ArrayList<T> {
    // Sorts the receiver in place and returns that same list. Null selector results sort first.
    return this.apply { if (size > 1) sortBy { selector(it) } }
}
