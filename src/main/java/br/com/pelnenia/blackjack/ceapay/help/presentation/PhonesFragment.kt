/*
 * Lists help contact entries for one HelpType and opens each entry in the app that matches its
 * type. initChildView registers observers on the view model's helpItems and toggleLoading, then
 * asks it to load data for helpType.type. Each loaded HelpInfoEntity becomes a
 * HelpItemTextHelperEntity whose click listener dispatches on the entity type, and the whole list
 * goes to a new CEAGenericAdapter. The help type arrives as a serializable fragment argument
 * written by newInstance.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation

import android.os.Bundle
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.presentation.fragment.BaseHomeFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.callPhone
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCeaOrGoToPlay
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.openWhatsappUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.sendEmailTo
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentPhonesBinding
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntityType
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpType
import br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel.PhonesViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ClickableMode
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar

class PhonesFragment : BaseHomeFragment<PhonesViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be first read from a single
     * thread.
     */
    override val binding: FragmentPhonesBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentPhonesBinding.inflate(layoutInflater) }

    /**
     * Read lazily from the fragment arguments on first use in initChildView. If the fragment was
     * created without newInstance, or the argument has another type, this throws
     * IllegalArgumentException.
     */
    private val helpType: HelpType by lazy {
        arguments?.get(HELP_TYPE) as? HelpType
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$HELP_TYPE\" from type ${HelpType::class.java}"
            )
    }
    override val ceaActionbar: CEAPayActionBar by lazy { binding.abHeaderActionBar }
    override fun getTagToScreenView(): ScreenViewEventEnum =
        ScreenViewEventEnum.CONTROLLED_AREA_MAKE_CONTACT

    private fun setupListeners() {
        // The fragment is the lifecycle owner here, and each emission of helpItems rebuilds the
        // whole list through bindScreen.
        viewModel.helpItems.observe(this, this::bindScreen)
        viewModel.toggleLoading.observe(this) { activity?.toggleActivityLoading(it) }
    }

    private fun bindScreen(info: List<HelpInfoEntity>) {
        // A null body or link becomes an empty string, so neither the item text nor the string
        // given to the listener is null. clickableText stays null, and clickableMode keeps its
        // default of ALL.
        setupScreenAndLabels(
            *info.map { entity ->
                make(
                    title = entity.title,
                    value = entity.body.orEmpty(),
                    clickableText = null,
                    targetUrl = entity.link.orEmpty()
                ) {
                    // For WEBVIEW, WHATSAPP and PHONE, the listener passes its string to the
                    // matching opener. STORE ignores the string and calls openCeaOrGoToPlay. Any
                    // other type makes the click do nothing.
                    when (entity.type) {
                        HelpInfoEntityType.WEBVIEW -> openWebsite(it)
                        HelpInfoEntityType.WHATSAPP -> openWhatsapp(it)
                        HelpInfoEntityType.PHONE -> openPhone(it)
                        HelpInfoEntityType.STORE -> activity?.openCeaOrGoToPlay()
                        else -> return@make
                    }
                }
            }.toTypedArray()
        )
    }

    private fun format(@StringRes resId: Int, value: String): String {
        return getString(resId, value)
    }

    private fun make(
        title: String?,
        value: String,
        clickableText: String?,
        targetUrl: String,
        clickableMode: ClickableMode = ClickableMode.ALL,
        listener: (String) -> Unit
    ): HelpItemTextHelperEntity {
        return HelpItemTextHelperEntity(title, value, clickableText, targetUrl, clickableMode, listener)
    }

    private fun openPhone(phone: String) {
        activity?.callPhone(phone)
    }

    private fun openWebsite(url: String) {
        openCustomTabWithUrl(url)
    }

    private fun openWhatsapp(phone: String) {
        activity?.openWhatsappUrl(phone)
    }

    private fun sendEmail(email: String) {
        activity?.sendEmailTo(email)
    }

    private fun setupScreenAndLabels(vararg entity: HelpItemTextHelperEntity) {

        // A new adapter replaces the old one on each call, so earlier items are never merged with
        // the new list.
        binding.rvHelpContent.adapter = CEAGenericAdapter().apply {
            setItems(mutableListOf(*entity))
        }
    }

    private fun trackContactScreenViewAgain() {
        TagEventEnum.CONTACT.simpleTrack(eventTrackerProvider)
    }

    override fun initChildView() {
        setupListeners()
        // The observers are registered before this request, so the loading state and results it
        // emits are received.
        viewModel.getDataFromAPI(helpType.type)
        setupActionBar(
            isMenuVisible = true,
            usesCeaImage = false,
            title = getString(R.string.bt_back),
            showBack = false
        )
    }

    /**
     * After whatever the base class tracks, this sends one more CONTACT tag event.
     */
    override fun callExtraTagging() {
        super.callExtraTagging()
        trackContactScreenViewAgain()
    }

    companion object {
        const val HELP_TYPE = "HELP_TYPE_ARG"

        /**
         * With no argument, HelpType.NORMAL is used. The value is stored with putSerializable
         * under HELP_TYPE, which the helpType property reads back.
         */
        fun newInstance(helpType: HelpType = HelpType.NORMAL) = PhonesFragment().apply {
            arguments = Bundle().apply {
                putSerializable(HELP_TYPE, helpType)
            }
        }
    }
}
