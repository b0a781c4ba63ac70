@file:JvmName("ComposeUtilsKt")

package LanleRex

/** Joins three strings in order, e.g. a prefix, a separator and a name. */
fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

/** Joins five strings in order. */
fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String =
    first + second + third + fourth + fifth

/** Reads counting from the end: an index of -1 gives the last element. */
fun <T> List<T>.getFromEnd(index: Int): T = get(size + index)

/** Appends the text to the builder and returns what the builder then holds. */
fun appendAndBuild(text: String?, builder: StringBuilder): String = builder.append(text).toString()

/** Appends the flag and the closing char to the builder and returns what it then holds. */
fun appendAndBuild(builder: StringBuilder, value: Boolean, end: Char): String =
    builder.append(value).append(end).toString()

/** Appends the number and the closing char to the builder and returns what it then holds. */
fun appendFloatChar(builder: StringBuilder, value: Float, end: Char): String =
    builder.append(value).append(end).toString()

/**
 * The three array copies of a rotation, in order: from a0 at a1 to a2 at a3 (a4 items), from a7 at
 * a8 to a9 at a5 - a6 (a6 items), and from a11 at a12 to a13 at a14 (a5 - a10 items).
 */
fun copyCharRanges(
    a0: Any, a1: Int, a2: Any, a3: Int, a4: Int, a5: Int, a6: Int, a7: Any, a8: Int, a9: Any,
    a10: Int, a11: Any, a12: Int, a13: Any, a14: Int
) {
    System.arraycopy(a0, a1, a2, a3, a4)
    System.arraycopy(a7, a8, a9, a5 - a6, a6)
    System.arraycopy(a11, a12, a13, a14, a5 - a10)
}
