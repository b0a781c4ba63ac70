/*
 * Drives one free-text or masked input step of a quiz. resolveField reads the current form field
 * and sets the state the view observes: the max-length label, the remaining-character counter, the
 * mask code, the input type and the placeholder. It also stores maxLengthCount and maskFragment,
 * which later calls read; before it runs, those stay at 140 and an empty string. On each edit,
 * onCountLengthChanged updates the counter, its colour and the next button visibility, and stores
 * the text in the form. nextClick checks the form in two stages and either requests new data or
 * posts an error message.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.textInput

import android.content.Context
import android.text.InputType
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.boundary.IResourcesColors
import com.cysario.domain.boundary.IResourcesStringLabel
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepTextInputViewModel(
    context: Context,
    iQuizzUseCase: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView,
    private val resourcesStringLabel: IResourcesStringLabel,
    private val resourcesColors: IResourcesColors
) : BaseStepViewModel(context, iQuizzUseCase, cache, resourcesDrawable) {

    companion object {
        private const val DEFAULT_MIN_LENGTH_INPUT = 0
        /**
         * Used for the label, counter and limit when the field has no maxLength.
         */
        private const val DEFAULT_MAX_LENGTH_INPUT = 140
        const val DEFAULT_ERROR = "Por favor, digite um valor"
        const val PHONE_ERROR = "Número de telefone inválido, por favor digite um valido"
        const val DATE_ERROR = "verifique a data escolhida"
        const val TEXT_TYPE_MASK = "texto"
        const val NUMBER_TYPE_MASK = "numero"
        const val PHONE_TYPE_MASK = "phone"
        const val DATE_TYPE_MASK = "data"
        const val ZERO_PERCENT = 0.0
        const val FIFTEEN_PERCENT = 0.15
        const val FIRST_FIELD = 0

    }
    /**
     * Only feeds the "Digite no mínimo" error text. resolveField sets it to the field's minLength,
     * or to 5 when that is null.
     */
    private var minLength = DEFAULT_MIN_LENGTH_INPUT
    private val _placeHolder = FlexibleLiveData<String>()
    /**
     * Holds the number of characters left, maxLength minus count, as text.
     */
    private val _currentLength = FlexibleLiveData<String>()
    private val _currentLengthColor = FlexibleLiveData.default(resourcesColors.greenTextIndicator)
    private val _maxLength = FlexibleLiveData<Int>()
    private val _labelMaxLength = FlexibleLiveData<String>()
    private val _maskType = FlexibleLiveData<Int>()
    /**
     * The multi-line flag stays in effect until a non-null mask replaces it.
     */
    private val _inputType = FlexibleLiveData.default(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    private val _showCurrentLengthIndicator = FlexibleLiveData<Boolean>()
    private val _nextClickVisibility = FlexibleLiveData<Boolean>()
    private val _errorTextColor = FlexibleLiveData<Int>()

    private var maskFragment = ""
    /**
     * Stays at its current value when the field's maxLength is null; only a non-null maxLength
     * updates it.
     */
    private var maxLengthCount = DEFAULT_MAX_LENGTH_INPUT


    val labelMaxLength: LiveData<String>
        get() = _labelMaxLength

    val showCurrentLengthIndicator: LiveData<Boolean>
        get() = _showCurrentLengthIndicator

    val placeholder: LiveData<String>
        get() = _placeHolder

    val maxLength: LiveData<Int>
        get() = _maxLength

    val currentLength : LiveData<String>
        get() = _currentLength

    val currentLengthColor: LiveData<Int>
        get() = _currentLengthColor

    val maskType: LiveData<Int>
        get() = _maskType

    val nextClickVisibility: LiveData<Boolean>
        get() = _nextClickVisibility

    val errorTextColor: LiveData<Int>
        get() = _errorTextColor

    val inputType: LiveData<Int>
    get() = _inputType


    fun setDefaultTextColor() {
        _errorTextColor.value = resourcesColors.blackTextColor
    }

    private fun showNextButton() {
        _nextClickVisibility.value = true
    }
    private fun hideNextButton() {
        _nextClickVisibility.value = false
    }

    private fun showTextLengthIndicator() {
        _showCurrentLengthIndicator.value = true
    }

    private fun hideTextLengthIndicator() {
        _showCurrentLengthIndicator.value = false
    }

    /**
     * Also turns the error text red as a side effect, so every posted mask error is shown red
     * until setDefaultTextColor resets it.
     */
    private fun getErrorMessageByMask() : String {
      _errorTextColor.value = resourcesColors.redTextIndicator
      return when {
          maskFragment == PHONE_TYPE_MASK -> PHONE_ERROR
          maskFragment == DATE_TYPE_MASK -> DATE_ERROR
          else -> "Digite no mínimo $minLength caracteres"
      }
    }

    private fun changeTextColor(value: Int, maxLength: Int) {
        // The value is the characters left. ZERO_PERCENT makes the red threshold 0, so red and a
        // hidden next button happen only when the text is longer than the limit. With a limit of
        // 140, 15% gives 21: 21 or fewer left is yellow, and more is green.
        _currentLengthColor.value = if (value < (maxLength * ZERO_PERCENT).toInt()) {
            hideNextButton()
            resourcesColors.redTextIndicator
        } else if (value <= (maxLength * FIFTEEN_PERCENT).toInt()) {
            showNextButton()
            resourcesColors.yellowTextIndicator
        } else {
            showNextButton()
            resourcesColors.greenTextIndicator
        }
    }

    private fun checkMaxLength(maxLength: Int, count: Int) {
        // A limit of 0 hides the counter instead of showing a negative or zero count.
        if(maxLength != 0) {
            showTextLengthIndicator()
            _currentLength.value = (maxLength - count).toString()
            changeTextColor(value = maxLength-count, maxLength = maxLength)
        } else {
            hideTextLengthIndicator()
        }
    }

    private fun resolveMinValue(quizzFieldResult: QuizzFieldResult) : Int? {
        val minLength = quizzFieldResult.minLength
        if(minLength == null) {
            // A field with no minLength that is explicitly not required is pre-filled with "0".
            // When required is null, the form is left unchanged.
            if(quizzFieldResult.required != null && quizzFieldResult.required == false) {
                form.setSelectedItem("0")
            }
        } else {
            // Carries the minimum into the form, where the minimum-length check in nextClick can
            // use it.
            form.minRequiredValue = minLength
        }
        return minLength
    }

    private fun onMaxLengthChanged(maxLength: Int?) {
        when {
            maxLength != null -> {
                _labelMaxLength.value =  resourcesStringLabel.maxLength(maxLength)
                _currentLength.value = maxLength.toString()
                _maxLength.value = maxLength
                // Only this branch updates maxLengthCount; the null branch changes what the view
                // sees but not the count that onCountLengthChanged uses.
                maxLengthCount = maxLength
            } else -> {
            _labelMaxLength.value =  resourcesStringLabel.maxLength(DEFAULT_MAX_LENGTH_INPUT)
                _currentLength.value = DEFAULT_MAX_LENGTH_INPUT.toString()
                _maxLength.value = DEFAULT_MAX_LENGTH_INPUT
               }
        }
    }

    private fun onMinLength(minLength: Int?) {
        this.minLength = minLength ?: 5
    }

    private fun onMaskTypeChanged(mask: String?) {
        // A null mask leaves the mask code and the input type as they were.
        mask?.let {
            when (it) {
                NUMBER_TYPE_MASK -> {
                    hideTextLengthIndicator()
                    _maskType.value = 5
                    _inputType.value = InputType.TYPE_CLASS_NUMBER
                }
                PHONE_TYPE_MASK -> {
                    hideTextLengthIndicator()
                    _inputType.value = InputType.TYPE_CLASS_PHONE
                    _maskType.value = 1
                }
                DATE_TYPE_MASK -> {
                    hideTextLengthIndicator()
                    _inputType.value = InputType.TYPE_CLASS_NUMBER
                    _maskType.value = 2
                }
                else -> {
                    _maskType.value = 5
                    _inputType.value = InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }

    override fun nextClick() {
        val form = this.form

       // Required and minimum-length failures post DEFAULT_ERROR without recolouring. Only a mask
       // validation failure goes through getErrorMessageByMask, which also turns the error text
       // red.
       if(form.checkIf() && form.checkIfMinLengthIsWithin()) {
           if(form.validateInputs(maskFragment)) {
               requestNewData()
           } else {
               _formInvalid.postValue(getErrorMessageByMask())
           }
       } else {
           _formInvalid.postValue(DEFAULT_ERROR)
       }
    }

    fun onCountLengthChanged(value: String, count: Int) {
        val form = this.form
        form.data
        // The counter is refreshed from maxLengthCount, which is 140 until resolveField has seen a
        // non-null maxLength.
        checkMaxLength(maxLengthCount, count)
        form.setSelectedItemInPosition(value)
    }

    fun resolveField() {
        // When there is no field at the current position, nothing is configured and the defaults
        // remain.
        form.getFieldByPosition()?.let {
            onMaxLengthChanged(it.maxLength)
            onMinLength(it.minLength)
            onMaskTypeChanged(it.mask)
            // A null mask becomes the string "null". It matches no mask constant, so errors fall
            // back to the minimum-length message.
            maskFragment = it.mask.toString()
            _placeHolder.value = it.placeHolder
            resolveMinValue(it)
        }
    }

    /**
     * Runs the same required, minimum-length and mask checks that nextClick
     * applies.
     */
    fun validInput() {
        nextClick()
    }

}
