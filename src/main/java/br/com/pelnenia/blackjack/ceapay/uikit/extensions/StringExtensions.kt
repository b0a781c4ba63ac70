/*
 * Text helpers: shared constant strings, masking and formatting of e-mail, phone, CEP, CPF and
 * card numbers, fallbacks for null or blank values, validation of CPF, dates and phones, and
 * builders of bold, coloured and clickable spans. Most formatters first strip the mask through
 * unmasked and return the input unchanged when the digit count does not fit. The two birth-date
 * checks share parseBirthDate, a strict dd/MM/yyyy parser that yields null on any failure.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import androidx.core.text.HtmlCompat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val String.Companion.EMPTY get() = ""
val String.Companion.SPACE get() = " "
val String.Companion.HYPHEN get() = "-"
val String.Companion.DOT get() = "."
val String.Companion.COMMA get() = ","
val String.Companion.BAR get() = "/"
val String.Companion.PARENTHESES_OPEN get() = "("
val String.Companion.PARENTHESES_CLOSE get() = ")"
val String.Companion.REAL_COIN get() = "BRL"
val String.Companion.DOLLAR_COIN get() = "USD"
val String.Companion.EUR_COIN get() = "EUR"
val String.Companion.UNITY_COIN_BRL get() = "R$"
val String.Companion.SYMBOL_COIN get() = "US$"
val String.Companion.SYMBOL_EUR get() = "€"
/**
 * Optional parentheses around two digits, an optional space, a 9 and four digits, an optional
 * hyphen, then four digits: (11) 91234-5678 matches.
 */
val String.Companion.CELLPHONE_PATTERN get() = "^\\(?\\d{2}\\)?\\s?9\\d{4}-?\\d{4}$"
/**
 * Needs a top-level domain of at least two letters; isValidEmail uses the Android pattern instead
 * of this one.
 */
val String.Companion.EMAIL_PATTERN get() = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"

private const val BIRTH_DATE_FORMAT = "dd/MM/yyyy"
private const val MAJORITY_AGE = 18

/**
 * Only a lowercase first character changes; the rest is kept as given.
 */
fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Everything is lowercased first, so JOÃO DA SILVA becomes João Da Silva; splitting on single
 * spaces keeps runs of spaces as they are.
 */
fun String.capitalizeAllWords(): String =
    lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalize() }

fun String?.toLowerCase(): String? = this?.lowercase(Locale.getDefault())

/** Keeps the first two characters of the mailbox and, when [keepDomain], the domain; masks the rest. */
fun String.censorEmail(keepDomain: Boolean): String {
    val at = indexOf('@')
    if (at <= 0) return this
    val user = substring(0, at)
    val domain = substring(at + 1)
    val shown = user.take(2)
    // At least one star is added, so the mailbox a becomes a*.
    val maskedUser = shown + "*".repeat((user.length - shown.length).coerceAtLeast(1))
    // Masks the domain up to its last dot; a domain without a dot is masked whole.
    val maskedLength = domain.lastIndexOf('.').takeIf { it >= 0 } ?: domain.length
    val maskedDomain = if (keepDomain) domain else "*".repeat(maskedLength) + domain.substring(maskedLength)
    return "$maskedUser@$maskedDomain"
}

/**
 * True only for equal, non-empty values; two nulls compare false.
 */
infix fun String?.comparePasswords(other: String?): Boolean = !this.isNullOrEmpty() && this == other

fun String.forceUrl(): String = if (startsWith("http://") || startsWith("https://")) this else "https://$this"

/**
 * Keeps any letter or digit and drops punctuation and whitespace.
 */
val String.unmasked: String get() = filter { it.isLetterOrDigit() }

/** Splits an unmasked phone into its DDD (the first two digits) and the number. */
fun String.getPhoneWithDDD(): Pair<String, String> {
    // (11) 98765-4321 gives 11 and 987654321; empty input gives two empty strings.
    val digits = unmasked
    return digits.take(2) to digits.drop(2)
}

/**
 * Renamed because the default getter name would clash on the JVM with getPhoneWithDDD.
 */
@get:JvmName("phoneWithDDDOf")
val String.phoneWithDDD: Pair<String, String> get() = getPhoneWithDDD()

/** A phone given with the country code 55 in front, shown as (DD) NNNNN-NNNN. */
fun String.formatWithhDDDFrom55(): String {
    // 5511987654321 loses the 55 because it is longer than 11 digits, leaving 11987654321, which
    // prints as (11) 98765-4321; ten digits such as 1134567890 print as (11) 3456-7890.
    val digits = unmasked.let { if (it.startsWith("55") && it.length > 11) it.drop(2) else it }
    if (digits.length < 10) return this
    val ddd = digits.take(2)
    val number = digits.drop(2)
    val split = number.length - 4
    return "($ddd) ${number.take(split)}-${number.drop(split)}"
}

fun String.zipCode(): String {
    val digits = unmasked
    // 01310100 becomes 01310-100; any other length is returned as given.
    return if (digits.length == 8) "${digits.take(5)}-${digits.drop(5)}" else this
}

fun String.hideCPFDigits(): String {
    val digits = unmasked
    if (digits.length != Int.CPF_LENGTH) return this
    // Stars the first three and last two digits and shows the middle six in their mask positions.
    return "***.${digits.substring(3, 6)}.${digits.substring(6, 9)}-**"
}

/**
 * Fewer than four digits show fewer; empty input leaves the tail empty.
 */
fun String.hideCardDigits(): String = unmasked.takeLast(4).let { "**** **** **** $it" }

/**
 * Groups of four from the left, with the last group possibly short: 1234567890 becomes 1234 5678
 * 90.
 */
fun String.spaceCardNumbers(): String = unmasked.chunked(4).joinToString(" ")

fun String.removeAllSpaces(): String = filterNot { it.isWhitespace() }

fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

fun String?.nullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this

/** Null when the text is empty or, with [includeSpaces], only whitespace. */
fun String?.nullIfBlankOrEmpty(includeSpaces: Boolean = false): String? =
    if (this.isNullOrEmpty() || (includeSpaces && this.isBlank())) null else this

/**
 * Blank counts as missing here as well, unlike orEmpty.
 */
fun String?.or(default: String): String = if (this.isNullOrBlank()) default else this

fun CharSequence?.orEmpty(): CharSequence = this ?: String.EMPTY

fun String?.orHyphen(): String = if (this.isNullOrBlank()) String.HYPHEN else this

/** Digits of a masked amount read as a number with [fractionDigits] decimals; zero when there are none. */
fun String.toDoubleOrZero(fractionDigits: Int, isNegative: Boolean): Double {
    // Only digits count, so the sign comes from isNegative alone; R$ 1.234,56 with two fraction
    // digits gives 123456, then 1234.56, shifted exactly in BigDecimal before the conversion to
    // double.
    val digits = filter { it.isDigit() }
    if (digits.isEmpty()) return 0.0
    var value = digits.toBigDecimal().movePointLeft(fractionDigits).toDouble()
    if (isNegative) value = -value
    return value
}

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidCellPhone(): Boolean {
    val digits = unmasked
    // Eleven characters after unmasking, with 9 right after the two-digit area code: (11)
    // 91234-5678 passes.
    return digits.length == 11 && digits[2] == '9'
}

/** Keeps letters and spaces only, like the LETTERS filter of the text fields. */
fun String.onlyLetters(): String = filter { it.isLetter() || it.toString() == String.SPACE }

fun String.isValidCEP(): Boolean = unmasked.length == 8

fun String.isValidRG(): Boolean = unmasked.length in 7..10

/** The app password as the module's sign-in takes it: at least six characters. */
fun String.isValidPassword(): Boolean = length >= Int.SIX

/**
 * Renamed because the JVM signature would clash with the String.isValidCpf extension.
 */
@JvmName("isValidCpfOf")
fun isValidCpf(cpf: String): Boolean = cpf.isValidCpf()

/** Checks the two CPF check digits; a number of eleven equal digits is not valid. */
fun String.isValidCpf(): Boolean {
    // Non-digits are ignored, so masked and bare input check alike.
    val digits = filter { it.isDigit() }.map { it - '0' }
    // Eleven equal digits would pass the checksum, so they are rejected here.
    if (digits.size != Int.CPF_LENGTH || digits.distinct().size == 1) return false
    fun check(n: Int): Int {
        // Weights run from n+1 down to 2: for 111444777 the sum is 162, 1620 mod 11 is 3, and the
        // second pass over 1114447773 gives 2040 mod 11 = 5, so 111.444.777-35 is valid.
        val sum = (0 until n).sumOf { digits[it] * (n + 1 - it) }
        val r = sum * 10 % 11
        // A remainder of 10 stands for check digit 0.
        return if (r == 10) 0 else r
    }
    return check(9) == digits[9] && check(10) == digits[10]
}

private fun String.parseBirthDate(): Calendar? = try {
    val format = SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.getDefault()).apply { isLenient = false }
    val pos = ParsePosition(0)
    // A non-lenient parse rejects 31/02/2000, and the index check rejects trailing text such as
    // 01/01/2000x; a null date then fails on !! and is caught below.
    val date = format.parse(this, pos)?.takeIf { pos.index == length }
    Calendar.getInstance().apply { time = date!! }
} catch (e: Exception) {
    null
}

fun String.isValidDate(): Boolean {
    val date = parseBirthDate() ?: return false
    // Accepts today and earlier dates, with year 1900 or later.
    return !date.after(Calendar.getInstance()) && date.get(Calendar.YEAR) >= 1900
}

fun String.isValidMajorityAgeDate(): Boolean {
    val date = parseBirthDate() ?: return false
    // Someone born exactly 18 years before today passes, because the parsed date is at midnight
    // and the limit keeps the current time of day.
    val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -MAJORITY_AGE) }
    return !date.after(limit)
}

/**
 * Renamed because this and the two String forms below all share one JVM signature.
 */
@JvmName("getSpannableTextOf")
fun getSpannableText(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.getSpannableText(): Spanned = getSpannableText(this)

@get:JvmName("spannableTextOf")
val String.spannableText: Spanned get() = getSpannableText(this)

fun CharSequence.setAsBold(): SpannableString = SpannableString(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun CharSequence.setSpecificSentenceTextAsBold(target: String): SpannableString = setSpecificSentenceTextAsBold(this, target)

@JvmName("setSpecificSentenceTextAsBoldOf")
fun setSpecificSentenceTextAsBold(text: CharSequence, target: String): SpannableString = SpannableString(text).apply {
    val start = text.indexOf(target)
    // Only the first occurrence is made bold; an empty target is skipped, since indexOf of an
    // empty string returns 0.
    if (start >= 0 && target.isNotEmpty()) setSpan(StyleSpan(Typeface.BOLD), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun CharSequence.setSpecificTextColor(targets: List<String>, color: Int): SpannableString = setSpecificTextColor(this, targets, color)

@JvmName("setSpecificTextColorOf")
fun setSpecificTextColor(text: CharSequence, targets: List<String>, color: Int): SpannableString = SpannableString(text).apply {
    targets.forEach { target ->
        val start = text.indexOf(target)
        // Each target colours only its first occurrence; a target that is not found is skipped.
        if (start >= 0 && target.isNotEmpty()) setSpan(ForegroundColorSpan(color), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Makes each auxiliary's clickableText clickable, in its colour, running its onClick. */
fun CharSequence.setClickableSpan(vararg auxiliaries: MultiSpanAuxiliary): SpannableString = SpannableString(this).apply {
    auxiliaries.forEach { aux ->
        val start = this@setClickableSpan.indexOf(aux.clickableText)
        // Only the first occurrence becomes clickable, with the span flags taken from the
        // auxiliary.
        if (start >= 0 && aux.clickableText.isNotEmpty()) {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = aux.onClick()
                override fun updateDrawState(ds: TextPaint) {
                    // The base call underlines the text and applies the link colour; the next line
                    // then replaces that colour with the auxiliary's.
                    super.updateDrawState(ds)
                    ds.color = aux.textColor
                }
            }, start, start + aux.clickableText.length, aux.spanType)
        }
    }
}
