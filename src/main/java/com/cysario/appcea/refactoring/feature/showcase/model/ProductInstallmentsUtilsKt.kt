/*
 * Builds styled installment text for a product from string resources. Each installment becomes one
 * SpannableString made of its quantity, value, interest-rate wording and type. The optional bold
 * span covers the quantity-and-value part. The product-level function joins these pieces with
 * blank lines.
 */
@file:JvmName("ProductInstallmentsUtilsKt")

package com.cysario.appcea.refactoring.feature.showcase.model

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import com.cysario.appcea.R

/**
 * Returns null when installments is null or empty, so callers can hide the text entirely.
 */
fun Product.getInstallmentsDescription(context: Context, applyBold: Boolean): Spanned? =
    installments?.let { installments ->
        installments.ifEmpty { null }?.let {
            var descriptions: Spanned = SpannableString("")
            // TextUtils.concat keeps each piece's spans, so the bold parts survive the join. Its
            // CharSequence result is cast back to Spanned.
            installments.forEachIndexed { i, inst ->
                descriptions = TextUtils.concat(descriptions, mountSpannableString(inst, context, applyBold)) as Spanned
                // The separator goes only between items, not after the last one: three
                // installments give two "\n\n" separators.
                if (i != installments.size.dec()) {
                    descriptions = TextUtils.concat(descriptions, "\n\n") as Spanned
                }
            }
            descriptions
        }
    }

private fun mountSpannableString(installment: InstallmentItem, context: Context, applyBold: Boolean): SpannableString {
    // The rate wording depends on hasInterestRate: true picks the with-rate string, false the
    // without-rate string, and null leaves it empty.
    val rate = installment.hasInterestRate?.let { hasInterestRate ->
        val resId = if (hasInterestRate) {
            R.string.installment_description_with_rate
        } else {
            R.string.installment_description_without_rate
        }

        context.getString(resId)
    } ?: ""

    // A single installment shows no count text. For example, a quantity of 3 formats
    // installment_description_times with 3.
    val installmentsQuantity = if (installment.quantity == 1) {
        ""
    } else {
        context.getString(R.string.installment_description_times, installment.quantity)
    }

    val pattern = context.getString(R.string.installment_description_pattern, installmentsQuantity, installment.value)
    val description = context.getString(R.string.installment_description, pattern, rate, installment.type)

    val builder = SpannableString(description)

    // The bold range covers the first occurrence of the pattern inside the full description.
    val startPos = description.indexOf(pattern, 0)
    val endPos = startPos + pattern.length

    if (applyBold) {
        builder.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
