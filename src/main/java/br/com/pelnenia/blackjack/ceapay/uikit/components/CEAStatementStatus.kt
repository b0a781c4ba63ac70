/*
 * Shows a statement summary made of a total value, a due date, a status text and a minimum
 * payment, plus an action button and an error view that takes the content's place. setValues
 * stores the value triple and the minimum amount. It writes the labels either as given or as
 * hidden placeholders, following showValues. It then maps the status code to a status string, a
 * text color and a button layout, and returns the minimum-payment label. toggleValuesVisibility
 * flips showValues and rewrites the same labels from the stored values, so it only changes them
 * after setValues has run once.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaStatementStatusBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorStateListCompat

@Suppress("EXPERIMENTAL_ANNOTATION_ON_WRONG_TARGET")
class CEAStatementStatus : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    private val binding: CeaStatementStatusBinding = CeaStatementStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Captured once, right after inflation and before any setTextColor call, so statuses with no
     * color of their own can restore the layout's original text colors.
     */
    private val defaultStatusColor = binding.tvStatementStatus.textColors

    var statusTitle: String? by TextViewDelegate(binding.tvStatementStatus)

    var contentVisibility: Boolean by ViewVisibilityDelegate(binding.contentGroup)
        private set

    var errorVisibility: Boolean by ViewVisibilityDelegate(binding.vError)
        private set

    /**
     * Null until the first setValues; holds the total value, the due date and the status code, in
     * that order.
     */
    private var originalValues: Triple<String, String, Int>? = null

    /**
     * Assigning this directly relabels nothing; it takes effect on the next setValues or
     * toggleValuesVisibility.
     */
    var showValues = true

    private var minimumPayment: String = String.EMPTY

    fun changeVisibilityState(isSuccessState: Boolean = true) {
        contentVisibility = isSuccessState
        // The also block runs before the negation, so the error view's buttons are reset on every
        // call, and errorVisibility always gets the opposite of contentVisibility.
        errorVisibility = !isSuccessState.also { binding.vError.resetButtons() }
    }

    fun setBtnClickListener(listener: () -> Unit) {
        binding.actionBt.onClick { listener.invoke() }
    }

    @StatementStatus
    fun setValues(
        values: Triple<String, String, Int>,
        minimumAmount: String,
        showActionBt: Boolean = false
    ): CEALabelValue {
        // Stored first so toggleValuesVisibility can later switch between the real values and the
        // placeholders.
        originalValues = values
        minimumPayment = minimumAmount

        binding.totalValueLabel.value = if (showValues) values.first else context.getString(R.string.hidden_value)
        binding.dueDateLabel.value = if (showValues) values.second else context.getString(R.string.hidden_due_date)

        // status text, text color (-1 uses the default one) and action button layout type
        val (statusText, color, layoutType) = when (values.third) {
            OPEN -> Triple(R.string.statement_resume_open, -1, CEAButton.BLUE)
            EXPIRED -> Triple(R.string.statement_resume_expired, R.color.error_red, CEAButton.RED)
            CLOSED -> Triple(R.string.statement_resume_closed, -1, CEAButton.BLUE)
            PAID -> Triple(R.string.statement_resume_paid, R.color.positive_green, -1)
            // A code outside 0 to 4 throws here, after originalValues, minimumPayment and both
            // value labels have already been updated.
            NULL -> Triple(R.string.empty_title, -1, -1)
            else -> throw IllegalStateException()
        }

        // Button visibility comes only from the argument, not from the status.
        binding.actionBt.visibility = if (showActionBt) View.VISIBLE else View.GONE

        // Resetting to defaultStatusColor matters because a view reused after EXPIRED or PAID
        // would otherwise keep that status's color.
        if (color != -1) binding.tvStatementStatus.setTextColor(
            context.getColorStateListCompat(color)
        ) else binding.tvStatementStatus.setTextColor(defaultStatusColor)

        binding.actionBt.setLayoutByType(layoutType)

        statusTitle = context.getString(statusText)

        return binding.minimumValueLabel.apply {
            // Codes 2 and 3 are EXPIRED and CLOSED. Status 2 with a minimum of "50,00" shows the
            // label, while status 1 or a blank minimum hides it.
            visibility = if ((values.third in 2..3) and minimumPayment.isNotBlank())
                View.VISIBLE

            else
                View.GONE

            // The amount, or its hidden placeholder, is written even when the label is GONE, so
            // toggling visibility later has a value to restore.
            value = if (showValues) minimumPayment else context.getString(R.string.hidden_value)
        }
    }

    fun setupErrorBehavior(shouldShowLoadingAfterClick: Boolean = true, listener: (View) -> Unit) {
        binding.vError.onFirstBtClick(shouldShowLoadingAfterClick, listener)
    }

    fun toggleValuesVisibility() {
        // Flips even with no values set, so the first setValues already follows the current
        // showValues state.
        showValues = showValues.not()
        originalValues?.let { originalValues ->
            with(binding) {
                totalValueLabel.value = if (showValues) originalValues.first else context.getString(R.string.hidden_value)

                dueDateLabel.value = if (showValues) originalValues.second else context.getString(R.string.hidden_due_date)

                // Only the text changes here; the minimum label's visibility stays as setValues
                // left it.
                minimumValueLabel.value = if (showValues) minimumPayment else context.getString(R.string.hidden_value)
            }
        }
    }

    companion object {
        const val EXPIRED = 2
        const val CLOSED = 3
        const val OPEN = 1
        const val NULL = 0
        const val PAID = 4

        /**
         * Source-only annotation that lets lint check that arguments are one of the five status
         * codes.
         */
        @IntDef(EXPIRED, CLOSED, OPEN, NULL, PAID)
        @Retention(AnnotationRetention.SOURCE)
        annotation class StatementStatus
    }
}
