/*
 * String helpers for validation, masking, money, dates, HTML and the clipboard. Several parsers
 * fall back instead of throwing: convertParseDate returns the input, convertToDate and
 * getCountDownTotalSecondsInMillis return null, and unmaskMoney returns zero.
 */
package ela.cea.app.common.util.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.webkit.URLUtil
import ela.cea.app.common.util.DateValidation
import ela.cea.app.common.util.Locale
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

private const val TAG = "StringExtensions"

fun String.clipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", this)
    clipboard.setPrimaryClip(clip)
}

/**
 * Accepts only '#' followed by exactly 3 or 6 hex digits, such as "#fff" or "#A1B2C3". Alpha
 * channels are not accepted.
 */
fun String.isHexadecimal() = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(this).matches()

fun String.containsWhitespaceBeginningOrEnd(): Boolean {
    if (this.isNotEmpty()) {
        val startChar: Char = this.first()
        val endChar: Char = this.last()
        return startChar.isWhitespace() || endChar.isWhitespace()
    }

    return false
}

fun String.containsWhitespace(): Boolean {
    val pattern = Pattern.compile("\\s+")
    val matcher = pattern.matcher(this)

    return matcher.find()
}

fun String?.maskIsDate() = this?.contains("/##/") ?: false

fun String?.maskIsPhone() = this?.contains("(##)") ?: false

fun String?.orDefault(message: String): String = if (this.isNullOrBlank()) message else this

/**
 * Literal mask characters are copied and each '#' consumes the next input character. "1234" with
 * "##/##/####" gives "12/34/", and input beyond the mask's '#' slots is dropped.
 */
fun String.maskIt(mask: String): String {
    var index = 0
    return mask
        .toCharArray()
        .fold("") { acc, char ->
            if (char != '#') {
                acc + char
            } else {
                try {
                    acc + this[index++]
                } catch (e: Exception) {
                    // Input ran out of characters: stop masking here
                    return acc
                }
            }
        }
}

fun String.toDoubleFormat(): Double =
    this.replace("R$", "")
        .replace(".", "")
        .replace(",", ".")
        .trim()
        .toDouble()

fun String.toMoneyFormat(): String =
    NumberFormat.getCurrencyInstance(Locale.BRAZIL).format(toDouble())

/**
 * Both formats use the default locale. Unparseable input is returned unchanged rather than
 * formatted.
 */
inline fun String.convertParseDate(dateFormat: String = "yyyy-MM-dd HH:mm:ss", output: String = "dd/MM/yyyy"): String {
    val df = SimpleDateFormat(dateFormat)
    val outputFormat = SimpleDateFormat(output)
    var date: Date? = null
    try {
        date = df.parse(this)
    } catch (e: ParseException) {
    }
    return date?.let { outputFormat.format(it) } ?: this
}

inline fun String.convertToDate(format: String): Date? {
    val df = SimpleDateFormat(format)
    var date: Date? = null
    try {
        date = df.parse(this)
    } catch (e: ParseException) {
    }
    return date
}

fun String.convertToHTML(): Spanned =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

infix fun String.removeAll(regex: Regex): String = replace(regex, "")

/**
 * True when at least 10 ASCII letters or digits remain after every other character is dropped.
 */
fun String.notSpecialChars(): Boolean = replace("[^a-zA-Z0-9]".toRegex(), "").length >= 10

fun String.notEmpty(): Boolean {
    return isNotEmpty() && this.trim() != ""
}

/**
 * Whitespace-only strings count as empty here, unlike isEmpty.
 */
fun String.empty(): Boolean {
    return isEmpty() || this.trim() == ""
}

fun String.onlyNumbers(): String = this removeAll """\D""".toRegex()

/**
 * Only the last space-separated token containing '@' is replaced, and the other tokens are joined
 * back unchanged.
 */
fun String.hideEmail(): String {
    val elements = this.split(" ").toMutableList()
    var index = -1
    elements.forEachIndexed { i, element ->
        if (element.contains("@")) {
            index = i
        }
    }
    if (index >= 0) {
        elements[index] = "xxxx@xxxx"
    }
    return elements.joinToString(" ")
}

fun String.isValidUrl(): Boolean {
    return URLUtil.isValidUrl("$this")
}

val String.Companion.EMPTY: String
    get() = ""

fun String.getCountDownTotalSecondsInMillis(): Long? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.BRAZIL)
    return try {
        simpleDateFormat.parse(this)?.diffFromCurrent()
    } catch (e: ParseException) {
        null
    }
}

/**
 * Keeps only the digits and treats them as cents: "R$ 12,34" gives 1234 / 100 = 12.34. Text with
 * no digits gives zero.
 */
fun String.unmaskMoney(): BigDecimal =
    this.onlyNumbers().toBigDecimalOrNull()?.divide(BigDecimal("100")) ?: 0.toBigDecimal()

fun String.isDate(): Boolean {
    return DateValidation.validate(this)
}

/**
 * Splits on '/' and compares the third part, read as the year. It is true only when that year is
 * before the current year.
 */
fun String.isValidDate(): Boolean {
    val parts = this.split("/")
    return parts[2].toInt() < Calendar.getInstance().get(Calendar.YEAR)
}

fun String.removeAllSpaces(): String {
    return (this removeAll Regex("\\s")).trim()
}

/**
 * Each whitespace run collapses into a single '+', so "a  b" gives "a+b".
 */
fun String.encode() = replace("\\s+".toRegex(), "+")

fun String.findPromoterCode(): String = this.replace("#", "/").trim()
