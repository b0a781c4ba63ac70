/*
 * Shows an error screen built from an ErrorContent passed in the fragment's arguments. newInstance
 * puts the content into the arguments Bundle, and the lazy errorContent reads it back on first
 * use. initView fills the error view with the title, subtitle and body, and the retry button
 * leaves the screen.
 */
package br.com.pelnenia.blackjack.ceapay.common.error.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.common.error.model.ErrorContent
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentErrorBinding

class ErrorFragment : BaseFragment<BaseViewModel>() {

    /**
     * The binding is inflated on first access without synchronization, so it must only be read
     * from the main thread.
     */
    override val binding : FragmentErrorBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentErrorBinding.inflate(layoutInflater)
    }

    /**
     * The lookup fails with IllegalArgumentException if the arguments are missing or hold no
     * ErrorContent under ARG_BODY, so the fragment should be created through newInstance.
     */
    private val errorContent: ErrorContent by lazy {
        val value = arguments?.get(
            ARG_BODY
        )
        require(value is ErrorContent) {
            "Couldn't find extra with key \"$ARG_BODY\" from type ${ErrorContent::class.java}"
        }
        value
    }

    companion object {
        const val ARG_BODY: String = "ARG_BODY"

        fun newInstance(body: ErrorContent): ErrorFragment = ErrorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_BODY , body)
            }
        }
    }

    override fun initView() {
        setupActionBar()

        with(binding) {
            ihError.apply {
                setTitle(errorContent.title)
                subTitle = errorContent.subtitle
                body = errorContent.body
            }
            // The retry button only goes back to the previous screen, and it does nothing if the
            // fragment is no longer attached to an activity.
            btRetry.onClick {
                activity?.onBackPressed()
            }
        }
    }
}
