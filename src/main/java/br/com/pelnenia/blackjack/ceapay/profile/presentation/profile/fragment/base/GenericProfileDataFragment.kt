/*
 * Base for profile data screens built on BaseUnicoCheckFragment. initView registers the subclass
 * observers, requests the data and shows loading. The subclass then passes each result to
 * handleResponse, which stores the profile, turns it into label/value rows in a fresh adapter and
 * shows or hides the update button. onCardStatus handles a card status reply. A blocked status
 * opens the change-password activity; any other status goes to cardStatusOk. originalInfo keeps
 * the first non-empty row list as a baseline across rebuilds.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base

import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CardStatusEntity
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.GenericProfileDataFragmentBinding
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ProfileData
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ProfileDataViewHelperEntity
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.CardStatus
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueTextItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

abstract class GenericProfileDataFragment<VM : BaseUnicoCheckViewModel> :
    BaseUnicoCheckFragment<VM>() {

    /**
     * Read only when rows are built, so it must be set before handleResponse runs; rows that
     * already exist keep the old value.
     */
    var recyclerItemsAreEditable = false
    open val shouldShowPickerOnAdapter = false
    open val shouldShowUpdateButton = false

    abstract val title: String

    open val itemsForPicker: Collection<String> = emptyList()

    override val binding: GenericProfileDataFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        GenericProfileDataFragmentBinding.inflate(layoutInflater)
    }
    var originalInfo: List<AdaptableItem> = emptyList()
        set(value) {
            // Accepts a value only while the stored list is empty, so a rebuild never replaces the
            // first rows. Assigning an empty list leaves it open to the next assignment.
            if (field.isEmpty()) field = value
        }
    var currentProfileData: ProfileData? = null

    abstract fun callForScreenData()
    abstract fun setListeners()
    abstract fun initAndObserveLiveData()

    override fun initView() {
        super.initView()
        setupActionBar(showBack = true)
        initAndObserveLiveData()
        callForScreenData()
        // Loading stays visible until buildScreen or handleResponse hides it.
        toggleLoading(true)
    }

    private fun buildScreen(items: Collection<ProfileDataViewHelperEntity>): CEAButton {
        with(binding) {
            toggleLoading(false)
            tvTitle.text = title
            rvContent.adapter = makeAdapter(items)
            with(btUpdateData) {
                // The click handler is attached even when the button is hidden.
                onClick(true) {
                    onEditButtonClicked()
                }
                visibility = if (shouldShowUpdateButton) View.VISIBLE else View.GONE
            }

            return btUpdateData
        }

    }

    open fun onEditButtonClicked() {
        // should be overridden
    }

    private fun getAdapter(): CEAGenericAdapter {
        return CEAGenericAdapter()
    }

    private fun makeAdapter(rows: Collection<ProfileDataViewHelperEntity>): CEAGenericAdapter {
        val adapter = getAdapter()
        // Each entity becomes one row sharing the same editable flag and edit icon.
        val labeledValueItems = rows.map {
            LabelValueTextItem(
                it.title,
                it.subtitle,
                it.inputType,
                recyclerItemsAreEditable,
                it.shouldShowImageAtTheEnd,
                R.drawable.ic_edit_data
            )
        }
        originalInfo = labeledValueItems
        adapter.items = labeledValueItems
        adapter.shouldShowPicker = shouldShowPickerOnAdapter
        // setListeners runs only after the list is rendered, so subclasses can reach row views
        // there.
        adapter.whenRecyclerIsRendered = ::setListeners
        return adapter
    }

    fun toggleLoading(show: Boolean = false) = activity?.toggleActivityLoading(show)

    private fun showError(message: String) {
        activity?.showErrorDialog(
            body = message
        )
    }

    /**
     * First is the data and second the error message. A present data value builds the screen. The
     * error is shown only when data is null and a message exists: (null, "x") shows a dialog,
     * (null, null) shows nothing. Loading is hidden in every case.
     */
    fun <T : ProfileData> handleResponse(response: Pair<T?, String?>) {
        val screenWasBuilt = response.first?.let { profileData ->
            currentProfileData = profileData
            // getData(context) converts the profile into the row entities shown in the list.
            buildScreen(profileData.getData(context))
        }
        if (screenWasBuilt == null) {
            response.second?.let { error ->
                showError(error)
            }
        }
        toggleLoading()
    }

    fun onCardStatus(response: Pair<CardStatusEntity?, String?>) {
        // Re-enables the update button and hides loading before checking the result, whatever the
        // outcome.
        binding.btUpdateData.activate()
        toggleLoading()
        response.first?.let { cardStatus ->
            if (cardStatus.cardStatusId == CardStatus.BLOCKED_AFTER_TOO_MANY_TRIES.status) {
                startActivityByName(
                    "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity"
                ) {
                    putSerializable(
                        "shared_key_feedback_locker_type",
                        FeedbackLockerEnum.TOO_MANY_TRIES_IN_CHANGE_ADDRESS
                    )
                }
            } else {
                cardStatusOk()
            }
        } ?: activity?.showErrorDialog(body = response.second)
    }

    abstract fun cardStatusOk()

}
