/*
 * Builds a form input that wraps a Material TextInputLayout and its TextInputEditText together
 * with a header and a helper TextView, all inflated from CeaTextFieldBinding. Callers choose
 * behaviour through inputType: the custom codes in the companion install a mask TextWatcher, a key
 * listener or a currency mask, while plain InputType values go straight to the EditText. During
 * construction, XML attributes are read into fields, and then setupLayout applies the filters, end
 * icon, appearance, input type and enabled or editable state, in that order. An error puts the
 * layout into its error state and shows the message in the helper view; clearError brings back the
 * kept helper text. Data binding adapters in the companion set these properties and report text
 * changes for two-way binding of the text.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaTextFieldBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CPF_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CNPJ_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.CELLPHONE_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.LANDLINE_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZIP_CODE_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.RG_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.RANDOM_PIX_KEY_MASK
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorStateListCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.insertMask
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.insertCpfCnpjMask
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.insertCurrencyMask
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setTextAppearanceCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onFocusChanged
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onKeyListener
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onTextChanged
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

/**
 * Declares bind:text as two-way bindable, read back through getText and refreshed on the
 * bind:textAttrChanged event.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        attribute = "bind:text",
        event = "bind:textAttrChanged",
        method = "bind:getText",
        type = CEATextField::class
    )
)
class CEATextField : ConstraintLayout {

    /**
     * No XML values are read here, so every property keeps its declared default when setupLayout
     * runs.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Property initializers such as binding and the filters run before this body, so initView can
     * already use the inflated views.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * The view is inflated and attached to this layout when the instance is created, and every
     * view accessor below reads from it.
     */
    private val binding: CeaTextFieldBinding =
        CeaTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * NONE marks an end drawable or tint that was never set, and applyDrawableEnd skips it.
     */
    private var drawableEnd = NONE
    private var drawableColor = NONE
    /**
     * This flag backs isEnabled and setEnabled instead of the View's own enabled flag;
     * setFieldState passes it to the TextInputLayout and the text style.
     */
    private var isFieldEnabled = true

    // Rejects input containing surrogate pairs or other symbols (emojis)
    private val emojiRemover = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Returning an empty string drops the whole inserted chunk, so a paste that holds
                // one emoji is discarded entirely, not just the emoji.
                return@InputFilter String.EMPTY
            }
        }
        // Null keeps the source text as typed.
        null
    }

    // Rejects input containing whitespace
    private val spaceRemover = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (Character.isWhitespace(source[i])) {
                // As with emojiRemover, a single whitespace character discards the whole inserted
                // chunk.
                return@InputFilter ""
            }
        }
        null
    }
    private var showSuggestion = true
    private var canCopyAndPaste = true
    private var editable = true
    private var passwordToggleEnabled = false
    private var drawableEndListener: ((View) -> Unit)? = null
    /**
     * Holds the last helper text set while no error was shown; errorText falls back to it when it
     * is cleared.
     */
    private var helperTextKeeper: String? = null
    /**
     * Holds the mask watcher from the latest setupInputType call, which is removed before the next
     * one is installed.
     */
    private var inputTypeTextWatcher: TextWatcher? = null
    /**
     * Holds the watcher registered by onTextChanged, so that a later call can replace it.
     */
    private var onTextChangedTextWatcher: TextWatcher? = null

    /**
     * The error message is shown in the helper view, and assigning null restores helperTextKeeper.
     * Set hasError to true before this, otherwise the helper setter would keep the error as the
     * helper text.
     */
    var errorText: String? = null
        set(value) {
            helper = value ?: helperTextKeeper
            field = value
        }

    /**
     * Only recolours the header and the helper; setError and clearError handle the
     * TextInputLayout's error state.
     */
    var hasError: Boolean = false
        set(value) {
            val color = ContextCompat.getColor(
                context, if (value) R.color.error_red else R.color.primary_dark
            )
            binding.tvHeader.setTextColor(color)
            binding.tvHelper.setTextColor(color)
            field = value
        }

    var hint: String? = null
        set(value) {
            textInputLayout.hint = value
            field = value
        }

    /**
     * Calls setupInputType directly without checking editable, which is why setDatePickerMode runs
     * setEditable(false) after it.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            setupInputType(value)
        }

    /**
     * Assigning NONE only records the value and leaves the current filters as they are.
     */
    var maxLength: Int = NONE
        set(value) {
            field = value
            if (value != NONE) {
                // Each non-NONE assignment replaces any earlier LengthFilter, so the latest limit
                // applies.
                editText.filters = editText.filters.filterNot { it is InputFilter.LengthFilter }
                    .toTypedArray() + InputFilter.LengthFilter(maxLength)
            }
        }

    var filters: Array<InputFilter> = arrayOf()

    private val editText: TextInputEditText
        get() = binding.etField

    private val headerView: TextView
        get() = binding.tvHeader

    private val helperView: TextView
        get() = binding.tvHelper

    /**
     * A null or empty value hides the header so that it takes no space.
     */
    var header: String?
        get() = headerView.text?.toString()
        set(value) {
            headerView.text = value
            headerView.visibility = when (value.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

    /**
     * While hasError is true the text is shown but not kept, so clearError can bring back the
     * earlier helper text.
     */
    var helper: String?
        get() = helperView.text?.toString()
        set(value) {
            helperView.text = value
            if (!this.hasError) {
                helperTextKeeper = value
            }

            helperView.visibility = when (value.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

    private val imeOptions: Int
        get() = editText.imeOptions

    private val textInputLayout: TextInputLayout
        get() = binding.tiField

    /**
     * Hides the soft keyboard first; the DONE action listener also comes through here.
     */
    override fun clearFocus() {
        context.hideKeyboard()
        super.clearFocus()
    }

    /**
     * Reports the field's own flag, which can differ from the ViewGroup's enabled state.
     */
    override fun isEnabled(): Boolean {
        return isFieldEnabled
    }

    /**
     * Does not call super; the state reaches the TextInputLayout through setFieldState.
     */
    override fun setEnabled(enabled: Boolean) {
        isFieldEnabled = enabled
        setFieldState()
    }

    /**
     * Order matters: hasError must be false before errorText is set to null, so that the helper
     * setter restores the former helper and keeps it.
     */
    fun clearError() {
        textInputLayout.error = null
        hasError = false
        errorText = null
    }

    /**
     * A null Editable gives null. Setting the text replaces all of it and goes through the
     * EditText's filters and watchers.
     */
    var text: String?
        get() = editText.text?.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * Blocking descendant focus stops the EditText from taking focus, so taps reach the listener
     * without the field gaining focus.
     */
    fun onClick(listener: (View) -> Unit) {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        editText.setOnClickListener { listener.invoke(it) }
    }

    /**
     * Only the TextInputLayout's end icon triggers this listener.
     */
    fun onDrawableClick(listener: () -> Unit) {
        textInputLayout.setEndIconOnClickListener { listener.invoke() }
    }

    /**
     * Every listener installed here also clears a shown error when the field gains focus;
     * setupLayout installs one with no action.
     */
    fun onFocusChanged(action: ((View, Boolean) -> Unit)? = null) {
        editText.onFocusChanged { view, hasFocus ->
            action?.invoke(view, hasFocus)
            if (hasFocus && !errorText.isNullOrBlank()) {
                clearError()
            }
        }
    }

    fun onKey(action: (View, Int, KeyEvent) -> Unit) {
        editText.onKeyListener { view, keyCode, event ->
            action.invoke(view, keyCode, event)
        }
    }

    /**
     * The previous watcher is removed first, so only one watcher from this method is active; both
     * callbacks are optional.
     */
    fun onTextChanged(
        function: ((String) -> Unit)? = null,
        afterTextChanged: ((String) -> Unit)? = null
    ) {
        this.editText.removeTextChangedListener(onTextChangedTextWatcher)

        this.onTextChangedTextWatcher = this.editText.onTextChanged({
            function?.invoke(it)
        }, {
            afterTextChanged?.invoke(it)
        })
    }

    /**
     * Leaves only emojiRemover, which drops any LengthFilter from maxLength and the space filter
     * added for email input.
     */
    fun removeFilters() {
        editText.filters = arrayOf(emojiRemover)
    }

    /**
     * Order matters: inputType installs the date type, then setEditable(false) re-runs
     * setupInputType with InputType.TYPE_NULL. The field then takes text only from the dialog,
     * which opens from the end icon or a tap.
     */
    fun setDatePickerMode(
        title: String? = null,
        helperText: String? = null,
        limitDate: Calendar? = null,
        listener: ((String) -> Unit)? = null
    ) {
        title?.let { header = it }
        helperText?.let { helper = it }

        // The dialog opens on the current day.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.DatePicker,
            { _, year, month, day ->
                val date = "$day/${Int.ONE + month}/$year".formatDate()
                // DatePicker months count from 0, so month index 2 becomes 3 in the string above.
                // A null result from formatDate leaves the field empty.
                text = date.orEmpty()
                // The listener receives the text as it stands after setText, so the EditText's
                // filters and watchers have already run.
                listener?.invoke(text.orEmpty())
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Without limitDate the picker has no upper bound.
        limitDate?.timeInMillis?.let { datePickerDialog.datePicker.maxDate = it }

        setDrawableEnd(R.drawable.ic_calendar_picker)
        hint = context.getString(R.string.hint_date)
        inputType = DATE_INPUT_TYPE
        onDrawableClick { datePickerDialog.show() }
        setEditable(false)
        onClick { datePickerDialog.show() }
    }

    /**
     * A single space puts the TextInputLayout into its error state without showing its own
     * message; the message appears in the helper view through errorText. hasError is set first so
     * the helper setter does not keep the error as the helper text.
     */
    fun setError(textError: String) {
        textInputLayout.run {
            error = String.SPACE
            errorIconDrawable = null
        }
        hasError = true
        if (errorText != textError) {
            errorText = textError
        }
    }

    fun setMatchParent() = this.setMatchParent(binding.etField)

    /**
     * Uses the TextInputLayout's own helper line, which is separate from helperView and from the
     * error handling.
     */
    fun setMessage(textMessage: String) {
        textInputLayout.run {
            helperText = textMessage
            isHelperTextEnabled = true
        }
    }

    /**
     * This setter, setDrawableEnd and setDrawableColor each store their value and re-run
     * applyDrawableEnd, so they can be called in any order.
     */
    fun setPasswordToggle(isEnabled: Boolean) {
        this.passwordToggleEnabled = isEnabled
        applyDrawableEnd()
    }

    /**
     * Moves the cursor past the last character; nothing happens when the Editable is null.
     */
    fun setSelectionEnd() {
        with(editText) {
            val pos = this.text?.length
            pos?.let { editText.setSelection(pos) }
        }
    }

    fun setDrawableEnd(value: Int) {
        this.drawableEnd = value
        applyDrawableEnd()
    }

    fun setDrawableColor(value: Int) {
        this.drawableColor = value
        applyDrawableEnd()
    }

    /**
     * A non-editable field also gets InputType.TYPE_NULL through setFieldState.
     */
    fun setEditable(value: Boolean) {
        this.editable = value
        setFieldState()
    }

    /**
     * The password toggle takes precedence over a custom drawable. With neither set, endIconMode
     * and the drawable stay as they were. A custom tint applies only when drawableColor is set,
     * while the toggle clears the tint list.
     */
    private fun applyDrawableEnd() {
        textInputLayout.apply {
            var drawableId: Int? = null
            if (passwordToggleEnabled) {
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                setEndIconTintList(null)
                drawableId = R.drawable.password_toggle_selector
            } else if (drawableEnd != NONE) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                if (drawableColor != NONE) {
                    setEndIconTintList(
                        ContextCompat.getColorStateList(textInputLayout.context, drawableColor)
                    )
                }
                drawableId = drawableEnd
            }
            drawableId?.let {
                endIconDrawable = ContextCompat.getDrawable(this.context, it)
            }
        }
    }

    private fun disableCopyAndPaste() {
        // Returning false from onCreateActionMode stops the cut, copy and paste action mode from
        // starting.
        editText.customInsertionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
                false

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {}

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        }
        // The same callback covers selection, so neither the insertion handle nor selected text
        // shows a menu.
        editText.customSelectionActionModeCallback = editText.customInsertionActionModeCallback
        editText.isLongClickable = false
    }

    private fun disableEditOptions() {
        editText.run {
            isCursorVisible = false
            isFocusable = false
        }
    }

    private fun disableSpace() {
        // Removing the filter by identity first means repeated calls keep exactly one
        // spaceRemover, added at the end.
        editText.filters = editText.filters.filterNot { it === spaceRemover }.toTypedArray() + spaceRemover
    }

    /**
     * The setters used here for hint, header, helper, inputType and maxLength update the views at
     * once. drawableEnd, drawableColor, passwordToggleEnabled, isFieldEnabled and editable are
     * only stored, and take effect in setupLayout through init.
     */
    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEATextInput) { typedArray ->
            hint = typedArray.getString(R.styleable.CEATextInput_hint).orEmpty()
            header = typedArray.getString(R.styleable.CEATextInput_header).orEmpty()
            helper = typedArray.getString(R.styleable.CEATextInput_helper).orEmpty()
            inputType = typedArray.getInt(
                R.styleable.CEATextInput_inputType,
                InputType.TYPE_CLASS_TEXT
            )
            maxLength = typedArray.getInt(R.styleable.CEATextInput_maxLength, NONE)
            drawableEnd = typedArray.getResourceId(
                R.styleable.CEATextInput_drawableEnd, NONE
            )
            drawableColor = typedArray.getResourceId(
                R.styleable.CEATextInput_drawableColor, NONE
            )
            passwordToggleEnabled = typedArray.getBoolean(
                R.styleable.CEATextInput_passwordToggleEnabled, false
            )
            isFieldEnabled = typedArray.getBoolean(
                R.styleable.CEATextInput_enabled, true
            )
            // Also installs the DONE action listener, even when the attribute is 0.
            setImeOptions(
                typedArray.getInt(
                    R.styleable.CEATextInput_android_imeOptions, 0
                )
            )
            showSuggestion = typedArray.getBoolean(
                R.styleable.CEATextInput_showSuggestion, true
            )
            editable = typedArray.getBoolean(
                R.styleable.CEATextInput_editable, true
            )
            setCanCopyAndPaste(
                typedArray.getBoolean(
                    R.styleable.CEATextInput_canCopyAndPaste, true
                )
            )
        }
        init()
    }

    private fun init() {
        setupLayout()
    }

    private fun isNumericInputType() =
        inputType == InputType.TYPE_CLASS_NUMBER || inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD

    /**
     * Only false changes the EditText; true just records the flag.
     */
    private fun setCanCopyAndPaste(value: Boolean) {
        if (!value) {
            disableCopyAndPaste()
        }
        canCopyAndPaste = value
    }

    /**
     * Enabled and editable are separate. A disabled field gets the disabled text style, while a
     * non-editable one loses its cursor and gets InputType.TYPE_NULL, which also removes any mask
     * watcher. Making the field editable again re-applies the stored inputType.
     */
    private fun setFieldState() {
        textInputLayout.isEnabled = isFieldEnabled
        editText.run {
            isCursorVisible = editable
            setTextAppearanceCompat(
                if (isFieldEnabled) {
                    R.style.ListItemTitleDark
                } else {
                    R.style.ListItemTitleDarkDisabled
                }
            )
            setupInputType(if (editable.not()) InputType.TYPE_NULL else this@CEATextField.inputType)
        }
    }

    private fun setFieldTextAppearance() {
        textInputLayout.defaultHintTextColor = context.getColorStateListCompat(R.color.dark_500)
        textInputLayout.setHintTextAppearance(R.style.TextFieldBody2Dark)
        editText.setTextAppearanceCompat(R.style.ListItemTitleDark)
    }

    /**
     * Returning false lets the EditText keep its default handling of the action after focus is
     * cleared.
     */
    private fun setImeActionListener() {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus()
            }
            false
        }
    }

    private fun setImeOptions(value: Int) {
        editText.imeOptions = value
        setImeActionListener()
    }

    private fun setupInputType(fieldInputType: Int) {
        // The previous mask watcher is removed first, so masks never stack.
        editText.also { editText ->
            inputTypeTextWatcher?.let { editText.removeTextChangedListener(it) }

            // Masked types keep this numeric keyboard unless their branch changes it.
            editText.inputType = InputType.TYPE_CLASS_NUMBER

            inputTypeTextWatcher = when (fieldInputType) {
                CPF_INPUT_TYPE -> editText.insertMask(String.CPF_MASK)
                CNPJ_INPUT_TYPE -> editText.insertMask(String.CNPJ_MASK)
                CPF_CNPJ_INPUT_TYPE -> editText.insertCpfCnpjMask()
                PHONE_NUMBER_INPUT_TYPE -> editText.insertMask(String.CELLPHONE_MASK)
                PHONE_LANDLINE_INPUT_TYPE -> editText.insertMask(String.LANDLINE_MASK)
                DATE_INPUT_TYPE -> editText.insertMask(String.DATE_MASK)
                ZIP_CODE_INPUT_TYPE -> editText.insertMask(String.ZIP_CODE_MASK)
                RG_INPUT_TYPE -> {
                    val textWatcher = editText.insertMask(String.RG_MASK)
                    editText.keyListener = DigitsKeyListener.getInstance(RG_DIGITS)
                    // Setting keyListener changes the input type, so the raw type is set
                    // afterwards to show a text keyboard while the listener still allows only
                    // digits and x or X.
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                    textWatcher
                }

                RANDOM_PIX_KEY_TYPE -> {
                    val textWatcher = editText.insertMask(String.RANDOM_PIX_KEY_MASK)
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                    textWatcher
                }

                MONEY_INPUT_TYPE -> editText.insertCurrencyMask()
                else -> {
                    // Any other value, including InputType.TYPE_NULL from setFieldState, is used
                    // as it is and installs no watcher.
                    editText.inputType = fieldInputType
                    // The email type is 1 or 32, giving 33. Only that exact value gets
                    // spaceRemover, which stays until removeFilters.
                    if (fieldInputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                        disableSpace()
                    }
                    null
                }
            }
        }
    }

    private fun setupLayout() {
        // Appended after any LengthFilter already set by initView.
        editText.filters = editText.filters + emojiRemover

        // Installs the clear-error-on-focus behaviour even when no caller adds a focus listener.
        onFocusChanged(null)
        applyDrawableEnd()
        setFieldTextAppearance()
        // Runs before setFieldState, so a non-editable field ends with input type 0.
        setupInputType(inputType)
        setFieldState()
    }

    companion object {
        /**
         * setupInputType matches the custom codes 95 to 104 before its fallback branch.
         * SIMPLE_NUMBER_INPUT_TYPE equals InputType.TYPE_CLASS_NUMBER and passes through
         * unchanged.
         */
        const val CPF_INPUT_TYPE = 95
        const val CNPJ_INPUT_TYPE = 96
        const val CPF_CNPJ_INPUT_TYPE = 97
        const val PHONE_NUMBER_INPUT_TYPE = 98
        const val MONEY_INPUT_TYPE = 99
        const val PHONE_LANDLINE_INPUT_TYPE = 100
        const val ZIP_CODE_INPUT_TYPE = 101
        const val DATE_INPUT_TYPE = 102
        const val RG_INPUT_TYPE = 103
        const val RANDOM_PIX_KEY_TYPE = 104
        const val SIMPLE_NUMBER_INPUT_TYPE = 2
        /**
         * Sentinel for an unset drawable, colour or length.
         */
        const val NONE = -1
        private const val RG_DIGITS = "0123456789xX"

        @JvmStatic
        @BindingAdapter("app:drawableColor")
        fun setDrawableColor(textField: CEATextField, resourceId: Int) {
            // 0 means no resource was bound, so the current drawable state stays.
            if (resourceId != Int.ZERO) {
                textField.drawableColor = resourceId
                textField.applyDrawableEnd()
            }
        }

        @JvmStatic
        @BindingAdapter("app:drawableEnd")
        fun setDrawableEnd(textField: CEATextField, resourceId: Int) {
            if (resourceId != Int.ZERO) {
                textField.drawableEnd = resourceId
                textField.applyDrawableEnd()
            }
        }

        @JvmStatic
        @BindingAdapter("app:editable")
        fun setEditable(textField: CEATextField, edit: Boolean) {
            textField.setEditable(edit)
        }

        @JvmStatic
        @BindingAdapter("app:text")
        fun setFieldText(textField: CEATextField, text: String?) {
            // Skipping equal text avoids a setText that would fire the watchers and the inverse
            // binding listener again during two-way binding.
            if (text != textField.text.toString()) {
                textField.text = text
            }
        }

        @JvmStatic
        @BindingAdapter("app:hint")
        fun setHint(textField: CEATextField, hint: String) {
            textField.hint = hint
        }

        @JvmStatic
        @BindingAdapter("textAttrChanged")
        fun setListener(textField: CEATextField, listener: InverseBindingListener?) {
            // Each call adds another watcher; after every change it tells binding to read the text
            // back.
            listener?.let {
                textField.editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        it.onChange()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                })
            }
        }

        @JvmStatic
        @BindingAdapter("app:maxLength")
        fun setMaxLength(textField: CEATextField, max: Int) {
            textField.maxLength = max
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "app:text")
        fun getFieldText(textField: CEATextField): String? {
            return textField.text
        }
    }
}
