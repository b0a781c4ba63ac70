/*
 * Runs a step-by-step quiz screen and decides what it shows next. start builds form and control
 * from a QuizzResult, and the click handlers then open a local step, launch the celebration
 * screen, or save the answers and fetch the next result. Each server reply goes through
 * openNextStepByType, which rebuilds form and control and re-initialises the injected step
 * manager. It then posts a fragment, a finishing Intent or an exit flag through the LiveData
 * fields. form and control are lateinit, so start must run before any click handler.
 */
package com.cysario.appcea.restruct.ui.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.celebration.CelebrationActivity
import com.cysario.appcea.restruct.ui.quizz.QuizzDataControl
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.ui.quizz.steps.MissionsStepManagerViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.util.SessionManager
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.ErrorResponse
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.orZero
import org.koin.core.component.inject

@Suppress("SENSELESS_COMPARISON")
abstract class BaseStepViewModel(
    private val context: Context,
    private val iUseCase: IQuizzUseCase,
    private val cache: Cache,
    private val resourcesDrawable: ResourcesView
) : BaseViewModel() {

    val _onDataReceive = FlexibleLiveData<Pair<QuizzResult, Long>>()
    val onDataReceive: LiveData<Pair<QuizzResult, Long>> get() = _onDataReceive
    val _currentFragment = FlexibleLiveData<BaseFragment>()
    val currentFragment: LiveData<BaseFragment> get() = _currentFragment
    val _exitFlow = FlexibleLiveData<Boolean>()
    val exitFlow: LiveData<Boolean> get() = _exitFlow
    val _formInvalid = FlexibleLiveData<String>()
    private val _finishQuizz = FlexibleLiveData<Intent>()
    val finishQuizz: LiveData<Intent> get() = _finishQuizz
    private val _indicators = FlexibleLiveData<List<View>>()
    val indicators: LiveData<List<View>> get() = _indicators
    val onFormIsInvalid: LiveData<String> get() = _formInvalid
    /**
     * Injected through Koin and handed the current form and control in onInit, so it must be
     * re-initialised every time those two are replaced.
     */
    val managerViewModel: MissionsStepManagerViewModel by inject()

    lateinit var form: QuizzForm
    lateinit var control: QuizzDataControl

    companion object {
        const val DEFAULT_VALUE_FOR_FIELD_POSITION = 0
    }

    /**
     * Assigns form and control before onInitValues, because that method passes them to the manager
     * and to resourcesDrawable.
     */
    open fun start(data: QuizzResult) {
        form = QuizzForm(data)
        control = QuizzDataControl(data)
        onInitValues()
        // Setting fieldId here stops requestNewData from falling back to the stored session
        // fields.
        data.fields?.get(0)?.id?.let { id -> form.fieldId = id.toLong() }
        resolvePreviousButtonVisibility()
    }

    /**
     * Hides the previous button only when the first field's id equals the use case's first step
     * id, for example 5 and 5. If either id is null, showPreviousClick is left unchanged.
     */
    private fun resolvePreviousButtonVisibility() = launchDataLoad {
        control.getFields()[0].apply {
            id?.let { id ->
                val firstField = iUseCase.getFirstStepId()
                firstField?.let { fieldId -> showPreviousClick = id != fieldId }
            }
        }
    }

    private fun onInitValues() {
        managerViewModel.onInit(form, control)
        resourcesDrawable.onInit(form)
        // Indicator views are read only after resourcesDrawable.onInit has received the form.
        _indicators.value = resourcesDrawable.getIndicatorsView()
    }

    private fun openNextStepByType(response: DefaultResponse<QuizzResult>) {
        when (response) {
            is SuccessResponse -> {
                (response.body as QuizzResult).apply {
                    form = QuizzForm(this)
                    control = QuizzDataControl(this)
                    managerViewModel.onInit(form, control)
                    // A conclusion with a title takes priority. If badge, conclusion and steps are
                    // all null, loading stops and nothing new is shown.
                    if (conclusion?.title != null) {
                        initFragmentByType("CONCLUSION")
                    } else if (badge == null && conclusion == null && steps == null) {
                        _loading.postValue(false)
                        return
                    } else {
                        // A null or empty field list falls back to the last quiz fields stored in
                        // the session.
                        if (fields == null || fields?.isEmpty().orFalse()) {
                            fields = SessionManager.getInstance(context).lastQuizFormFields
                        }
                        // orZero turns a null size into 0, so both null and empty fields end the
                        // flow.
                        val isNotAllowedToProceed = fields?.size.orZero() <= 0
                        if (isNotAllowedToProceed) {
                            _exitFlow.value = true
                        } else {
                            fields?.get(0)?.apply {
                                type?.apply {
                                    initFragmentByType(this)
                                }
                            }
                        }
                    }
                }
            }
            is ErrorResponse -> {
                // A failed save ends the flow and clears the loading state.
                _exitFlow.value = true
                _loading.postValue(false)
            }
            else -> Unit
        }
    }

    open fun nextClick() {
        // The order matters: a finished introduction triggers a server request first, then the
        // final step is checked, and otherwise the manager supplies the next local type.
        when {
            isIntroductionDone() -> requestNewData()
            isFinalStep() -> form.let {
                when {
                    it.haveField() -> openFragmentByField(it.getFieldById()!!)
                    else -> _finishQuizz.value =
                        CelebrationActivity.newInstance(
                            context,
                            form.data
                        )
                }
            }
            else -> openNextByType()
        }
    }

    /**
     * For example, currentField 4 with a step size of 3 gives true, so nextClick requests new
     * data.
     */
    private fun isIntroductionDone() = control.getCurrentField() > control.getStepSize()

    private fun isFinalStep(): Boolean = control.data.run {
        val isStepsNull = steps == null
        // True when currentField is the last step index, so with 3 steps only currentField 2
        // counts as final.
        !isStepsNull && currentField != null && currentField == steps!!.size - 1L
    }

    /**
     * A field with a null type changes only showPreviousClick and opens nothing.
     */
    fun openFragmentByField(field: QuizzFieldResult, showPreviousButton: Boolean = true) {
        field.apply {
            this.showPreviousClick = showPreviousButton
            type?.apply { initFragmentByType(this) }
        }
    }

    /**
     * The manager chooses between the two callbacks: one posts a fragment to currentFragment, the
     * other posts an Intent to finishQuizz.
     */
    private fun initFragmentByType(type: String) = managerViewModel.openFragmentOrFinish(
        type,
        {
            _currentFragment.value = it
        },
        {
            _finishQuizz.value = it
        }
    )

    fun openNextByType() {
        initFragmentByType(managerViewModel.getNextType())
    }

    open fun previousClick() {
        // previousDirection both resets the selected item and is the direction sent to saveQuizz.
        form.setSelectedItemAndClearList(form.previousDirection())
        requestNewData(form.previousDirection())
    }

    fun requestNewData(direction: String = form.nextDirection()) {
        // Without a current field, continue from the one after the last stored quiz field
        if (form.fieldId.toInt() == 0) {
            SessionManager.getInstance(context).lastQuizFormFields[0].id?.let { id ->
                form.fieldId = id.inc()
            }
        }
        launchDataLoad {
            val items = form.getSelectedItems()
            // The session key from the cache, the selected items, the direction and the mission id
            // all go to saveQuizz, and its response is passed straight to openNextStepByType.
            val sessionKey = cache.get<String>("key_session_key", String::class.java)
            val missionId = iUseCase.getMissionId()
            openNextStepByType(iUseCase.saveQuizz(items, sessionKey, direction, missionId!!))
        }
    }
}
