/*
 * Lists the user's personal data and lets the phone or email be edited. setListeners gives each
 * row that has an image a click handler. The handler records the row, shows loading and asks the
 * view model for card status. cardStatusOk then hides loading and calls takeSelfieIfNeeded.
 * proceed opens the contact-change activity with the chosen ChangedInfoType and the token.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import androidx.core.view.children
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangedInfoType
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.GenericProfileDataFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueTextItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField

class PersonalInfoFragment : GenericProfileDataFragment<ProfileViewModel>() {

    /**
     * The row whose icon was last clicked. editFlow and proceed both choose between phone and
     * email by comparing its title with string resources.
     */
    private var itemSelected: LabelValueTextItem? = null

    override val title: String by lazy {
        getString(R.string.user_data_profile_page)
    }

    override fun callForScreenData() {
        viewModel.getPersonalInfo()
    }

    override fun cardStatusOk() {
        toggleLoading(false)
        takeSelfieIfNeeded()
    }

    /**
     * A getter, so it reflects the current selection; no selection, or any title other than phone
     * or mail, yields CHANGE_EMAIL.
     */
    override val editFlow get() =
        when {
            itemSelected?.title() == getString(R.string.user_data_profile_page_phone) -> EditFlow.CHANGE_PHONE
            itemSelected?.title() == getString(R.string.user_data_profile_page_mail) -> EditFlow.CHANGE_EMAIL
            else -> EditFlow.CHANGE_EMAIL
        }

    override fun initAndObserveLiveData() {
        viewModel.personalInfoData.observe(this) { handleResponse(it) }
        viewModel.cardStatusData.observe(this) { onCardStatus(it) }
    }

    /**
     * A title matching neither resource throws here, while editFlow would fall back to email for
     * the same selection.
     */
    override fun proceed(token: String) {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ChangeContactDataActivity",
            args = {
                this.putSerializable(
                    "extra_which_profile_data_to_change",
                    when (itemSelected?.title() ?: "") {
                        getString(R.string.user_data_profile_page_phone) -> ChangedInfoType.PHONE
                        getString(R.string.user_data_profile_page_mail) -> ChangedInfoType.EMAIL
                        else -> throw IllegalArgumentException("Should only send with a ChangedInfoType enum object correspondent")
                    }
                )
                this.putString("extra_token", token)
            }
        )
    }

    override fun setListeners() {
        // Pairs each child view with the adapter item at the same index, so this assumes children
        // and items line up one to one from position 0. Views that are not CEATextField get no
        // icon but still use up an index.
        binding.rvContent.children.forEachIndexed { index, view ->
            val field = if (view is CEATextField) view else null

            @Suppress("UNCHECKED_CAST") val item =
                (binding.rvContent.adapter as CEAGenericAdapter).items[index] as? LabelValueTextItem

            item?.let {
                // The icon, its colour and its click handler are set only when the item asks to
                // show its image and actually has one.
                val desiredImage = if (it.shouldShowImage) it.desiredImage else null
                if (desiredImage != null) {
                    field?.setDrawableEnd(desiredImage)
                    field?.setDrawableColor(R.color.primary_100)
                    // The selection is saved before the status request, so editFlow and proceed
                    // see this row when the card status comes back.
                    field?.onDrawableClick {
                        itemSelected = item
                        toggleLoading(true)
                        viewModel.checkCardStatus()
                    }
                }
            }
        }
    }

    override val backStack: String get() = "profile_data_activity_back_stack"

    companion object {
        fun newInstance(): PersonalInfoFragment =
            PersonalInfoFragment()
    }
}
