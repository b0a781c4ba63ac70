/*
 * Runs a quiz step in which the user picks text options: it turns the first field's settings into
 * selection limits and checks the form when the user presses next. start stores the result and,
 * when the first field has a non-null multipleSelection, derives minLength, maxLength and minValue
 * from that field. nextClick then either calls requestNewData or posts a message to _formInvalid.
 * The view passes each selection change through setSelectedItems, so the form holds the chosen
 * values before nextClick runs.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlin.math.abs

class StepTextSelectionViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {
    companion object {
        private const val STAY_ERROR_MESSAGE_MULTIPLE = "Desmarque "
        private const val STAY_CONTINUOUS_MESSAGE_MULTIPLE = "opções para continuar"
        private const val STAY_MESSAGE_SINGLE = "Desmarque uma opção para continuar"
        private const val REMAINING_ERROR_MESSAGE = "Selecione mais "
        private const val NOT_HAVE_SELECTED_VALUE = "Por favor, selecione um valor"
        private const val REQUIRED_MIN_VALUE = 1
        private const val DEFAULT_MIN_VALUE = 0
        private const val NEGATIVE_ONE_VALUE = -1

    }

    private val _listChildren = FlexibleLiveData<List<QuizzFieldItemsResult>>()
    val listChildren: LiveData<List<QuizzFieldItemsResult>>
        get() = _listChildren

    /**
     * True only when the first field's multipleSelection is non-null and true; only then does
     * nextClick check the min and max bounds.
     */
    private var isMult: Boolean = false

    /**
     * Bounds passed to checkIfMatchMaxAndMin; both stay 0 when multipleSelection is null, and then
     * isMult is false so they are not read.
     */
    private var minLength: Int = DEFAULT_MIN_VALUE
    private var maxLength: Int = DEFAULT_MIN_VALUE

    /**
     * 1 for a required field and 0 otherwise, but only assigned when the field has no minLength;
     * if minLength is given it keeps 0.
     */
    private var minValue: Int = 0
    private var data: QuizzResult?=null

    /**
     * Does nothing when fields is null or multipleSelection is null, leaving isMult false.
     */
    private fun getIfIsMult() {
        form.data.fields?.get(0)?.multipleSelection?.let { multipleSelection ->
            getMaxAndMinLength(form.data)
            isMult = multipleSelection
        }
    }

    /**
     * Returns the fallback minimum and also records it in minValue as a side effect.
     */
    private fun getMinValueByRequired(fieldResult: QuizzFieldResult) =
        if (fieldResult.required == true) {
            REQUIRED_MIN_VALUE.also { minValue = REQUIRED_MIN_VALUE }
        } else {
            DEFAULT_MIN_VALUE.also { minValue = DEFAULT_MIN_VALUE }
        }


    /**
     * Expects a non-empty fields list and, when maxLength is absent, non-null items. Example:
     * minLength null, required true, maxLength null, 5 items gives minLength 1, minValue 1,
     * maxLength 5.
     */
    private fun getMaxAndMinLength(quizz: QuizzResult) {
        quizz.fields!![0].also { fieldResult ->
            minLength = fieldResult.minLength ?: getMinValueByRequired(fieldResult)
            maxLength = fieldResult.maxLength ?: fieldResult.items?.size!!
        }
    }

    /**
     * A remaining of -1 gets the singular message; any other value is shown by its absolute value,
     * so -3 gives "Desmarque  3 opções para continuar".
     */
    private fun makeStayMessage(remaining: Int) {

        if (remaining == NEGATIVE_ONE_VALUE) {
            _formInvalid.postValue("$STAY_MESSAGE_SINGLE")
        } else {
            _formInvalid.postValue("$STAY_ERROR_MESSAGE_MULTIPLE ${abs(remaining)} $STAY_CONTINUOUS_MESSAGE_MULTIPLE")
        }
    }

    /**
     * A single-selection step moves on as soon as checkIf passes; a multiple-selection step must
     * also satisfy the bounds, or it gets a count-based message instead.
     */
    override fun nextClick() {
        form.run {
            if (checkIf()) {
                if (isMult) {
                    if (checkIfMatchMaxAndMin(minLength, maxLength)) {
                        requestNewData()
                    } else {
                        showMessageForRemainingValue(this)
                    }
                } else {
                    requestNewData()
                }
            } else {
                _formInvalid.postValue(NOT_HAVE_SELECTED_VALUE)
            }

        }
    }

    /**
     * A remaining below minValue leads to a "deselect" message (for example minValue 1 and
     * remaining -2); otherwise the user is asked to select remaining more options.
     */
    private fun showMessageForRemainingValue(form: QuizzForm) {
        val remaining = form.getCountRemaining()

        if (remaining < minValue) {
            makeStayMessage(remaining)
        } else {
            _formInvalid.postValue("$REMAINING_ERROR_MESSAGE $remaining")
        }

    }

    /**
     * Only each item's value string reaches the form, in the order of itemsList.
     */
    fun setSelectedItems(itemsList: List<QuizzFieldItemsResult>) {
        val data = mutableListOf<String>()
        itemsList.forEach { quizzFieldItemsResult ->
            data.add(quizzFieldItemsResult.value)
        }
        form.setSelectedNewItems(data)
    }

    /**
     * getIfIsMult runs after super.start and reads form.data rather than the data argument.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun start(data: QuizzResult) {
        super.start(data)
        this.data= data
        getIfIsMult()
    }

}
