/*
 * Base for a full-screen biometric error message. Subclasses supply errorTitle, errorBody,
 * buttonTitle and onBtActionClicked, and initView writes them into
 * FragmentCeaGenericMessageBinding and binds the button. showUnicoErrorDialog is false and the
 * loader is Lottie with empty text. isContentVisible shows or hides the root view and the action
 * bar together.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.fragment

import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.viewModel.BaseUnicoCheckViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaGenericMessageBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

abstract class GenericBiometricErrorFragment<T : BaseUnicoCheckViewModel>
    : BaseUnicoCheckFragment<T>() {

    override var showUnicoErrorDialog = false

    override val binding: FragmentCeaGenericMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaGenericMessageBinding.inflate(layoutInflater)
    }

    override var loaderStyle: Pair<Int, String> = CEAGenericLoading.LOTTIE to String.EMPTY

    abstract val errorTitle: String

    abstract val errorBody: String

    abstract val buttonTitle: String

    abstract fun onBtActionClicked()

    /**
     * Read only once, when initView binds the click, so a subclass must set its value by then;
     * changing it later does not affect the button.
     */
    open var showLoaderOnBtActionClicked = true

    /**
     * Subclasses that override initView must call super, or the texts and the button action are
     * never set.
     */
    @CallSuper
    override fun initView() {
        super.initView()
        binding.run {
            tvTitle.setText(errorTitle)
            tvBody.setText(errorBody)
            btAction.buttonText(buttonTitle)
            btAction.onClick(showLoaderOnBtActionClicked, true) { onBtActionClicked() }
        }
    }

    fun isContentVisible(isVisible: Boolean) {
        binding.root.isVisible = isVisible
        setActionBarVisible(isVisible)
    }
}
