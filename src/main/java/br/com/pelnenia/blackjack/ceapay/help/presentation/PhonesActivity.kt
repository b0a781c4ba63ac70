/*
 * Reads a HelpType from the launching intent, runs HelpInitializer.init(), then shows a
 * PhonesFragment built for that type, with no enter or exit animation, under the PHONES_BACK_STACK
 * name.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpType
import br.com.pelnenia.blackjack.ceapay.help.di.HelpInitializer
import br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel.PhonesViewModel

class PhonesActivity : BaseContainerActivity<PhonesViewModel>() {

    /**
     * This uses the same key as the fragment's arguments. It is resolved on first use inside
     * onCreate, so a missing extra, or one of another type, throws IllegalArgumentException before
     * the fragment is shown.
     */
    private val helpType: HelpType by lazy {
        intent.extras?.get(PhonesFragment.HELP_TYPE) as? HelpType
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"${PhonesFragment.HELP_TYPE}\" from type ${HelpType::class.java}"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelpInitializer.init()
        navigateTo(PhonesFragment.newInstance(helpType), PHONES_BACK_STACK, enterAnimation = 0, exitAnimation = 0)
    }

    companion object {
        const val PHONES_BACK_STACK = "phones_back_stack"
    }

}
