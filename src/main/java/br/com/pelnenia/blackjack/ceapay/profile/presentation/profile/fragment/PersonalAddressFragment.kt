/*
 * Shows the user's address as a profile list and lets it be edited once a card status check and a
 * token have been obtained. callForScreenData asks the view model for the address, and
 * initAndObserveLiveData sends the address, card status and edit result streams to handleResponse,
 * cardStatusOk and onCheckResult. Tapping edit calls checkCardStatus, and once proceed receives a
 * token, setListeners makes the rows editable and attaches text and picker listeners. Each edit
 * writes into currentProfileData, and handleButton decides whether the update button may submit
 * that AddressEntity with the stored token.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.address.model.StateUtil
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSuccessDialog
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.GenericProfileDataFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueTextItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SimpleDialogSelectorItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEATextInputViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCEP
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.or
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.showBottomSheetListDialog
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.states
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unmasked

class PersonalAddressFragment : GenericProfileDataFragment<ProfileViewModel>() {

    override val title: String by lazy { getString(R.string.user_data_address_page) }
    override val shouldShowUpdateButton = true

    override val backStack: String
        get() = STACK

    override val shouldShowPickerOnAdapter = true

    override val editFlow: EditFlow
        get() = EditFlow.CHANGE_ADDRESS

    /**
     * Set by proceed and sent with editAddress, so setListeners must run after proceed for the
     * submit to carry it.
     */
    private var token: String = String.EMPTY

    override fun callForScreenData() {
        viewModel.getAddressInfo()
    }

    override fun initAndObserveLiveData() {
        viewModel.personalAddressData.observe(
            this,
            { handleResponse(it) }
        )
        // The emitted card status value is ignored; any emission counts as approval and moves on
        // to the selfie step.
        viewModel.cardStatusData.observe(this, Observer { cardStatusOk() })
        viewModel.newAddress.observe(this, Observer(::onCheckResult))
    }

    /**
     * Only the rows currently attached to the RecyclerView get listeners, because the loop walks
     * childCount and not the adapter's item count.
     */
    override fun setListeners() {
        val rv = binding.rvContent
        val mCEP = getString(R.string.user_data_address_zip)
        val neighborhoodComplement = getString(R.string.user_data_address_complement)

        if (recyclerItemsAreEditable) {
            val childs = rv.childCount
            for (pos in 0 until childs) {
                val vh = getVH(rv, pos)
                vh?.apply { editedListener = textChangedFunction(mCEP, neighborhoodComplement, pos, rv) }
                vh?.apply { pickerListener = rvPickerListener(rv, item) }
                // The update button starts disabled; handleButton enables it after the first edit
                // that changes a value.
                vh?.editable(recyclerItemsAreEditable)
            }
            binding.btUpdateData.also {
                it.activate()
                it.buttonText(getString(R.string.btn_confirm_changes))
                it.setEnabled(false)
            }
        }
    }

    // Builds the edit listener of one field; repeated values are ignored.
    private fun CEATextInputViewHolder.textChangedFunction(
        txtCEP: String,
        txtComplement: String,
        index: Int,
        parent: RecyclerView
    ): (String) -> Unit {
        // Each view holder's listener closes over its own copy of this variable, so fields never
        // share the last-seen text.
        var mOldText = String.EMPTY
        return { element: String ->
            if (element != mOldText) {
                mOldText = element
                // The field is recognised by its hint text, so a row is only treated as CEP or
                // complement if its hint matches these string resources exactly.
                when (item.hint) {
                    txtCEP -> {
                        if (element.isValidCEP())
                            // A valid CEP is not written through setValueByIndex here;
                            // onSpecialFieldEdited stores it on the entity as zipCode instead.
                            onSpecialFieldEdited(element)
                        else
                            item.setError(String.EMPTY)

                        isFieldValid = element.isValidCEP()
                    }
                    txtComplement -> {
                        // A blank complement is stored as the neighborhood_complement_empty text,
                        // so this field is always valid.
                        currentProfileData?.setValueByIndex(
                            index,
                            element.or(getString(R.string.neighborhood_complement_empty))
                        )
                        isFieldValid = true
                    }
                    else -> {
                        val ans = element.isNotBlank()
                        if (ans) {
                            currentProfileData?.setValueByIndex(index, element)
                        }
                        isFieldValid = ans
                    }
                }
                // The button state is recomputed after every distinct edit, whichever field
                // changed.
                handleButton(parent)
            }
        }
    }

    private fun getVH(rv: RecyclerView, pos: Int): CEATextInputViewHolder? {
        // Returns null for rows whose holder is not a CEATextInputViewHolder, and setListeners
        // then skips them.
        return rv.getChildViewHolder(rv.getChildAt(pos)) as? CEATextInputViewHolder
    }

    internal fun handleButton(rv: RecyclerView) {
        binding.btUpdateData.also { button ->
            val currentValues = currentProfileData?.getData(rv.context)?.map { item -> item.subtitle } ?: emptyList()
            val originalValues = originalInfo.map { (it as LabelValueTextItem).subtitle() }
            // Every child view is cast to CEATextField, and a single field reporting hasError
            // disables the button.
            val anyEmptyText = rv.children.map { it as CEATextField }.any { it.hasError }

            // The button is enabled when no field has an error and some current value is missing
            // from the original values. For example, original [Rua A, 10, SP] and current [Rua A,
            // 12, SP] enable it because 12 is absent; unchanged values keep it disabled.
            button.setEnabled(!(anyEmptyText || originalValues.containsAll(currentValues)))
            // The click handler is set again on every call and reads currentProfileData only when
            // clicked, so it submits the latest edits.
            button.onClick(true) {
                val data = currentProfileData
                if(data != null)
                    viewModel.editAddress(data as AddressEntity, token)
            }
        }
    }

    override fun onEditButtonClicked() {
        viewModel.checkCardStatus()
    }

    override fun cardStatusOk() {
       takeSelfieIfNeeded()
    }

    /**
     * Called with the token after the card status and selfie steps; it unlocks the rows and then
     * attaches their listeners.
     */
    override fun proceed(token: String) {
        recyclerItemsAreEditable = true
        this.token = token
        setListeners()
    }

    private fun onCheckResult(result: Triple<Boolean, String, Boolean>) {
        // The button is activated again for both outcomes before the result dialog is shown.
        binding.btUpdateData.activate()
        if(!result.first) {
            activity?.showErrorDialog(body = result.second)
        } else {
            activity?.showSuccessDialog(
                getString(R.string.address_changed_dialog_title),
                getString(R.string.address_changed_dialog_body))
        }
    }

    private fun onSpecialFieldEdited(result: String) {
        if (result.isValidCEP()) {
            val entity = currentProfileData as? AddressEntity
            // The zip code is stored without its mask, while checkUserZipCode receives the masked
            // text as typed.
            entity?.zipCode = result.unmasked
            viewModel.checkUserZipCode(result)
            activity?.hideKeyboard()
            // Loading is shown after the zip code request has been sent, and the keyboard is
            // hidden.
            toggleLoading(true)
        } else {
            binding.btUpdateData.setEnabled(false)
        }
    }

    /**
     * Built once, on first use, from the state resources; each entry is the title of a state.
     */
    override val itemsForPicker: List<String> by lazy {
        val sl = StateUtil.getStateList(resources.states)
        sl.map { it.title() }
    }

    /**
     * If the RecyclerView's context is not a FragmentActivity, nothing is shown. Only the STATE
     * picker type is handled, and any other type throws IllegalArgumentException.
     */
    private fun rvPickerListener(rv: RecyclerView, viewItemInsideViewHolder: CEATextField): (CEATextInputViewHolder.PickerType) -> Unit = { type ->
        (rv.context as? FragmentActivity)?.let { activity ->
            when (type) {
                CEATextInputViewHolder.PickerType.STATE -> {
                    activity.showBottomSheetListDialog(
                        getString(R.string.title_state_prompt),
                        itemsForPicker.map { SimpleDialogSelectorItem(it) }
                    ) {
                        // The chosen title is reduced with getOnlyUF, and that value is written
                        // both to the entity and to the visible field.
                        val result = StateUtil.getOnlyUF(it.title())
                        val entity = currentProfileData as? AddressEntity
                        entity?.state = result
                        viewItemInsideViewHolder.text = result
                        handleButton(rv)
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    companion object {
        /**
         * Returned as backStack, the name used for this screen's back stack entry.
         */
        private const val STACK = "profile_data_activity_back_stack"
        fun newInstance() = PersonalAddressFragment()
    }
}
