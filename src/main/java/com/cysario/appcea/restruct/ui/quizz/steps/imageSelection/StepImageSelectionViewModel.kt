/*
 * Drives an image-picking quiz step. `start` loads the step through the base class and publishes
 * the first field's items to `fieldItemsList`. `setSelectedItems` copies the adapter's selection
 * into the shared `form`. `nextClick` checks that form, then either requests new data or posts an
 * error message.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepImageSelectionViewModel constructor(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    private val _fieldItemList = FlexibleLiveData<List<QuizzFieldItemsResult>>()
    val fieldItemsList: LiveData<List<QuizzFieldItemsResult>>
        get() = _fieldItemList

    override fun nextClick() {
        // `checkIf` reads the shared `form`; within this class, selections reach `form` only
        // through `setSelectedItems`.
        if (form.checkIf()) {
            requestNewData()
        } else
            _formInvalid.postValue(ON_NOT_IMAGE_SELECTED)
    }

    /**
     * Each item's value goes to `setSelectedItem` when `isMult` is true and to
     * `setSelectedItemInPosition` otherwise; an empty list changes nothing.
     */
    fun setSelectedItems(itemsList: List<QuizzFieldItemsResult>, isMult: Boolean) {
        for (item in itemsList) {
            if (isMult) form.setSelectedItem(item.value)
            else {
                form.setSelectedItemInPosition(item.value)
            }
        }
    }

    override fun start(data: QuizzResult) {
        super.start(data)
        // Only the first field's items are shown, and index 0 is read without a size check, so
        // `getFields()` must return at least one field.
        _fieldItemList.value = form.getFields()[0].items
    }

    companion object {
        private const val ON_NOT_IMAGE_SELECTED = "Por favor, selecione uma imagem"
    }
}
