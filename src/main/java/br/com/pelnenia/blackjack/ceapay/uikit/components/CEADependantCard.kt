package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDependantCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.any
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfBlankOrEmpty
import java.util.Calendar

/**
 * Dependant Card component
 */
internal class CEADependantCard : LinearLayout {
    private val binding: CeaDependantCardBinding = CeaDependantCardBinding.inflate(LayoutInflater.from(context), this, true)
    val cardTitle: String? by TextViewDelegate(binding.tvTitle)
    /**
     * The initial value is a string resource id, not a count. The title text changes only when a
     * number is assigned.
     */
    var dependantNumber: Int = R.string.title_dependant_number
        set(value) {
            // The number is passed to the format string as text, e.g. 2 becomes "2".
            binding.tvTitle.text = context.getString(R.string.title_dependant_number, value.toString())
            field = value
        }
    var onNameUpdated: (name: String) -> Unit = { }
    var onDateUpdated: (date: String) -> Unit = { }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        setupLayout()
    }

    private fun setupLayout() = with(binding) {
        // The picker opens on today's date. Each chosen date is forwarded unchanged to
        // onDateUpdated.
        binding.tfBirthDate.setDatePickerMode(title = context.getString(R.string.title_birth_date), limitDate = Calendar.getInstance(), listener = { date ->
            onDateUpdated(date)
        })

        binding.tfName.header = context.getString(R.string.title_name)
        binding.tfName.onFocusChanged { _, hasFocus ->
            if (!hasFocus) {
                // Runs only when focus is lost. After trimming, the name must split into at least
                // two pieces on single spaces: "Ana Maria" passes with 2, "Ana" fails with 1.
                // Double spaces count as extra pieces.
                binding.tfName.validate(binding.tfName.text.orEmpty(), R.string.error_invalid_name_dependant_card) { it.trim().split(String.SPACE).size >= 2 }
            }
            // Runs on both focus gain and loss, whether or not validation passed. A blank name
            // never reaches onNameUpdated.
            binding.tfName.text?.nullIfBlankOrEmpty(true)?.let {
                onNameUpdated(it)
            }
        }
    }

    //region Fields
    /**
     * Gets access to the underlying text field for the birth date.
     * @return A [CEATextField] reference for the birth date field.
     */
    val birthDateField: CEATextField
        get() = binding.tfBirthDate

    /**
     * Gets access to the underlying text field for the name.
     * @return A [CEATextField] reference for the name field.
     */
    val nameField: CEATextField
        get() = binding.tfName

    /**
     *
     * @return A [Pair] containing the current name and birthdate.
     */
    val currentData: Pair<String, String>
        get() {
            // Missing text becomes "", so callers always get two non-null strings.
            return Pair(nameField.text.orEmpty(), birthDateField.text.orEmpty())
        }

    /**
     * Checks if the CEA card has errors by verifying both inner fields
     * @return true if at least one of them has errors, else false.
     */
    val hasErrors: Boolean
        get() = (nameField.hasError to birthDateField.hasError).any()
    //endregion

    //region Public Functions
    /**
     * Applies the arrow image to the right drawable of the name input
     */
    fun setArrowDrawableEnd() {
        nameField.setDrawableEnd(R.drawable.ic_arrow_down_new_default)
    }
    //endregion

    //region privateFunctions
    /**
     * Shows the given error on the field when the value is blank or fails the predicate, else clears it.
     */
    private fun CEATextField.validate(value: String, possibleErrorMessage: Int, predicate: (String) -> Boolean) {
        // A blank value fails before the predicate is called, so predicates never see blank input.
        if (value.isBlank() || !predicate(value)) {
            setError(context.getString(possibleErrorMessage))
        } else {
            clearError()
        }
    }
    //endregion
}
