/*
 * Holds the state of one dropdown quiz step as LiveData for data binding: the items, placeholder,
 * list visibility, the indicator's icon and color, and the last spinner position. start passes the
 * result to the base class and then publishes the first field's items, and onResume reads that
 * same first field's placeholder. A container click toggles list visibility and restyles the
 * indicator to match. nextClick either calls requestNewData or posts an error message, depending
 * on form.checkIf().
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dropdown

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData

import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepDropDownViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    private val resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    private companion object {
        private const val INVALID_DROP_FORM = "Selecione um valor"
    }

    private val _items = FlexibleLiveData<List<QuizzFieldItemsResult>>()
    private val _placeHolder = FlexibleLiveData<String>()
    private val _onSpinnerItemSelected = FlexibleLiveData<Int>()
    private val _itemsListVisibility = FlexibleLiveData.default(false)

    private val _selectorIndicatorColor =
        FlexibleLiveData.default(resourcesDrawable.grayDropDownSelector)

    private val _selectorIndicatorIcon =
        FlexibleLiveData.default(resourcesDrawable.arrowDown)

    /**
     * The arrow points up while the list is open and down while it is closed.
     */
    private fun onSelectorIndicatorChange(isVisible: Boolean) {
        _selectorIndicatorIcon.value = if (isVisible)
            resourcesDrawable.arrowUp else resourcesDrawable.arrowDown
    }

    /**
     * Green takes precedence whenever form.checkIf() holds, whatever the visibility. Otherwise the
     * indicator is blue while open and gray while closed.
     */
    private fun onSelectorIndicatorColorChange(isVisible: Boolean) {
        if (form.checkIf()) {
            _selectorIndicatorColor.value = resourcesDrawable.greenDropdownSelector
            return
        }
        _selectorIndicatorColor.value = if (isVisible)
            resourcesDrawable.blueDropdownSelector else resourcesDrawable.grayDropdownSelector
    }

    val items: LiveData<List<QuizzFieldItemsResult>>
        get() = _items

    val itemsListVisibility: LiveData<Boolean>
        get() = _itemsListVisibility

    val onSpinnerItemSelected: LiveData<Int>
        get() = _onSpinnerItemSelected

    val placeholder: LiveData<String>
        get() = _placeHolder

    val selectorIndicatorColor: LiveData<Drawable>
        get() = _selectorIndicatorColor

    val selectorIndicatorIcon: LiveData<Drawable>
        get() = _selectorIndicatorIcon

    @Deprecated("Deprecated method")
    fun itemSelected(position: Int) {
        _onSpinnerItemSelected.value = position
    }

    override fun nextClick() {
        if (form.checkIf()) {
            requestNewData()
        } else {
            // The fixed message goes to the base class's _formInvalid, and no new data is
            // requested.
            _formInvalid.value = INVALID_DROP_FORM
        }
    }

    fun onContainerClick() {
        // Visibility starts as false, so the first click opens the list. Both styling calls
        // receive the new state: false becomes true, which gives an up arrow and a blue color, or
        // green if form.checkIf() holds. A null value skips the whole block.
        _itemsListVisibility.value?.let { listVisible ->
            _itemsListVisibility.value = !listVisible
            onSelectorIndicatorColorChange(!listVisible)
            onSelectorIndicatorChange(!listVisible)
        }
    }

    /**
     * Only the first field is read. A null field list leaves the placeholder unchanged, while an
     * empty list makes get(0) throw.
     */
    fun onResume() = form.data.fields?.get(0)?.let {
        _placeHolder.value = it.placeHolder
    }

    fun setSelectedValue(value: String) {
        form.setSelectedItemInPosition(value)
    }

    override fun start(data: QuizzResult) {
        // super.start runs before loadItems, which reads form.
        super.start(data)
        loadItems()
    }

    private fun loadItems() {
        // Only the first field's items are published, even if the form holds more fields.
        _items.value = form.getFields()[0].items
    }
}
