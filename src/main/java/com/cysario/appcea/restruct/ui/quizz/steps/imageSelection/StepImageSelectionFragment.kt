/*
 * Shows one quiz step in which the user picks images from a two-column staggered grid, with single
 * or multiple choice set by the first field of the quiz passed in. onViewCreated starts the view
 * model with the quiz from the arguments, keeps fields[0] as the current field and stores all
 * fields in the session. configureData then fills the texts and buttons, subscribes to the view
 * model and builds the grid and toolbar. The adapter reports selections through onItemSelected,
 * and the view model sends back item lists, indicators, form errors and the finish signal through
 * bind.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepImageSelectionBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters.BaseImageSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters.MultiImagesSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters.SingleImagesSelectionAdapter
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.util.SessionManager
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepImageSelectionFragment: BaseStepMissionsFragment(R.layout.fragment_step_image_selection), BaseImageSelectionAdapter.OnImageItemSelected {

    private val binding by viewBinding(FragmentStepImageSelectionBinding::bind)
    private val imageSelectionViewModel: StepImageSelectionViewModel by viewModel()
    private lateinit var singleImageAdapter: SingleImagesSelectionAdapter
    private lateinit var multiImageAdapter: MultiImagesSelectionAdapter
    /**
     * Changes only when field.multipleSelection is non-null, so a null flag leaves it false when
     * it is passed with the selections.
     */
    private var isMult: Boolean = false
    /**
     * Assigned in onViewCreated before configureData runs, because the texts, the grid and the
     * item handler all read it; reading it earlier throws.
     */
    private lateinit var field: QuizzFieldResult
    /**
     * Read lazily on first use; if the argument is missing or of another type, the cast throws.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    override val baseStepViewModel: BaseStepViewModel
        get() = imageSelectionViewModel

    override val baseViewModel: BaseViewModel
        get() = imageSelectionViewModel

    override fun showSnackError(message: String) {
        // An indefinite snackbar stays on screen until its Ok action dismisses it.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        val fragment = this
        snackBar.setAction("Ok", View.OnClickListener { fragment.onSnackbarActionClick(it) })
        snackBar.config(requireContext())
        snackBar.show()
    }

    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        // Old indicators are removed first so that each new emission replaces the row instead of
        // adding to it.
        binding.indicators.removeAllViews()
        for (view in indicators) {
            binding.indicators.addView(view)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(imageSelectionViewModel.finishQuizz, ::finishQuizz)
        bind(imageSelectionViewModel.fieldItemsList, ::onFieldItemsReceive)
        bind(imageSelectionViewModel.onFormIsInvalid, ::showSnackError)
        bind(imageSelectionViewModel.indicators, ::indicatorView)
        bind(imageSelectionViewModel.onFormIsInvalid, ::showSnackError)
    }

    override fun configureData() {
        binding.stepTitle.text = field.title
        binding.stepSubtitle.text = field.placeHolder
        // INVISIBLE keeps the button's space in the layout, and a null showPreviousClick counts as
        // false.
        binding.previousNewOnboard.visibility = if (field.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
        binding.nextNewOnboard.setOnClickListener { onNextClick(it) }
        binding.previousNewOnboard.setOnClickListener { onPreviousClick(it) }
        subscribeUi()
        configureComponents()
    }

    private fun onNextClick(view: View) {
        imageSelectionViewModel.nextClick()
    }

    private fun onPreviousClick(view: View) {
        imageSelectionViewModel.previousClick()
    }

    companion object {
        private const val STAGGERED_GRID_SPAN_COUNT = 2

        fun newInstance(data: QuizzResult) : BaseFragment {
            val stepImageSelectionFragment = StepImageSelectionFragment()
            // The data goes in the arguments, so a fragment the system recreates keeps it.
            stepImageSelectionFragment.arguments = bundleOf(QUIZZ_DATA to data)
            return stepImageSelectionFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is started before the field is read from the same data.
        imageSelectionViewModel.start(data)
        // Throws if fields is null or empty; only the first field is shown by this step.
        field = data.fields!!.get(0)
        val session = SessionManager.getInstance(context)
        session.lastQuizFormFields = data.fields
        configureData()
    }

    override fun configureComponents() {
        super.configureComponents()
        configureRecycler(field)
        configureToolbar()
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        // Hides the host activity's action bar so only this fragment's toolbar shows; the cast
        // fails if the host is any other activity.
        val supportActionBar = (myContext as GamificationMainActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.hide()
        }
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun configureRecycler(field: QuizzFieldResult) {
        val layoutManager = StaggeredGridLayoutManager(STAGGERED_GRID_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        binding.stepImages.setLayoutManager(layoutManager)
        // With a null multipleSelection no adapter is created or set, so the grid stays empty.
        field.multipleSelection?.let {
            isMult = it
            if (isMult) {
                multiImageAdapter = MultiImagesSelectionAdapter(field, this)
                binding.stepImages.setAdapter(multiImageAdapter)
            } else {
                singleImageAdapter = SingleImagesSelectionAdapter(field, this)
                binding.stepImages.setAdapter(singleImageAdapter)
            }
        }
    }

    /**
     * The adapter passes its current selection, and isMult tells the view model which selection
     * mode produced it.
     */
    override fun onItemSelected(itemsList: List<QuizzFieldItemsResult>) {
        imageSelectionViewModel.setSelectedItems(itemsList, isMult)
    }

    private fun onFieldItemsReceive(items: List<QuizzFieldItemsResult>) {
        // Uses the same branch as configureRecycler, so the items reach the adapter that was
        // created; a null flag drops them.
        field.multipleSelection?.let {
            if (it) {
                multiImageAdapter.setImageList(items)
            } else {
                singleImageAdapter.setImageList(items)
            }
        }
    }

    /**
     * The close icon behaves like the system back action of the host activity.
     */
    private fun onToolbarNavigationClick(view: View) {
        (myContext as GamificationMainActivity).onBackPressed()

    }

    /**
     * Dismisses the snackbar last created by showSnackError.
     */
    private fun onSnackbarActionClick(view: View) {
        snackBar.dismiss()
    }
}
