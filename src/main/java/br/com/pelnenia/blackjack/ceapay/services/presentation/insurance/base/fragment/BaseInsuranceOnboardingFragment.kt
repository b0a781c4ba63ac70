/*
 * Serves as the shared base for insurance onboarding screens, where each subclass supplies the
 * title, subtitle, list items, image, button label and click action. initView first sets up the
 * action bar with the home menu icon, then setupScreen copies these values into the onboarding
 * view and the continue button. The button's visibility depends only on whether its label is
 * empty.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import android.view.View
import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBaseInsuranceOnboardingBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat

abstract class BaseInsuranceOnboardingFragment<T: BaseViewModel>: BaseFragment<T>() {

    /**
     * The layout is inflated on the first access to binding. The unsynchronized lazy assumes that
     * binding is only ever read from the main thread.
     */
    override val binding: FragmentBaseInsuranceOnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBaseInsuranceOnboardingBinding.inflate(layoutInflater)
    }

    private fun setupScreen(){
        setScreenLabels()
        setOnboardingImage()
        setButtonVisibility()
        setButtonText()
        setButtonClick()
    }

    private fun setScreenLabels(){
        binding.onbOnboarding.subtitle = subtitle
        binding.onbOnboarding.title = title
        binding.onbOnboarding.setValues(onboardingItems)
    }
    private fun setOnboardingImage(){
        binding.onbOnboarding.image =
            binding.onbOnboarding.context.getDrawableCompat(onboardingImage)

    }
    private fun setButtonVisibility(){
        // An empty label such as "" hides the button with GONE, which also frees its layout space.
        // The text and click handler are still assigned afterwards.
        binding.btContinue.visibility = if (btTitle.isNotEmpty()) View.VISIBLE else View.GONE
    }
    private fun setButtonText(){
        binding.btContinue.buttonText(btTitle)
    }
    private fun setButtonClick(){
        binding.btContinue.onClick { onBtClicked() }
    }

    override fun initView() {
        setupActionBar(isMenuVisible = true, menu = R.drawable.ic_home)
        setupScreen()
    }

    abstract val title: String
    abstract val subtitle: String
    abstract val btTitle: String
    @DrawableRes
    open val onboardingImage: Int = R.drawable.img_manage_money
    abstract val onboardingItems: List<LabelItem>

    abstract fun onBtClicked()
}
