/*
 * Shows an account's limits as a list of progress-bar rows, with an eye icon in the action bar
 * that toggles whether the values are hidden. newInstance puts the limits model and the starting
 * hidden flag into the arguments. initView copies that flag into mutable state, sets up the action
 * bar and builds the list with updateBar set to true. Each icon click flips the state, swaps the
 * icon and rebuilds the list with updateBar set to false.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragLimitsBinding
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.CustomProgressBarItem

class LimitsFragment : BaseFragment<BaseViewModel>() {

    // Read from the fragment arguments on first access; fails if missing or of another type
    private val limits: AccountValuesModel by lazy {
        val value = arguments?.get(EXTRA_LIMITS)
        if (value !is AccountValuesModel) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_LIMITS\" from type ${AccountValuesModel::class.java}"
            )
        }
        value
    }

    /**
     * Follows the same rule as limits: it throws if the boolean argument is missing. It is read
     * once, in initView, to set the starting value of isCensoredValues.
     */
    private val isCensured: Boolean by lazy {
        val value = arguments?.get(EXTRA_IS_CENSURED)
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_IS_CENSURED\" from type ${Boolean::class.javaObjectType}"
            )
        }
        value
    }

    /**
     * Holds the current hidden state; after initView it changes only in onSecondMenuClick.
     */
    private var isCensoredValues: Boolean = false
    override val binding: FragLimitsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragLimitsBinding.inflate(layoutInflater)
    }

    private fun setupLimits(updateBar: Boolean) {
        val rvLimits = binding.rvLimits
        // Each call creates a new adapter that replaces the old one, so every row is rebuilt with
        // the current isCensoredValues. The click lambda does nothing.
        val adapter = CEAGenericAdapter { }
        adapter.setItems(
            limits.limits.orEmpty().mapIndexed { index, item ->
                CustomProgressBarItem(
                    limits = item,
                    updateBar = updateBar,
                    isCensored = isCensoredValues,
                    showDivider = index + 1 != limits.limits.orEmpty().size
                )
            }
        )
        rvLimits.adapter = adapter
    }

    companion object {
        private const val EXTRA_LIMITS = "limits_values_bundle"
        private const val EXTRA_IS_CENSURED = "is_censured_values_bundle"

        fun newInstance(
            limits: AccountValuesModel,
            isCensured: Boolean
        ) = LimitsFragment().apply {
            val bundle = Bundle().apply {
                putParcelable(EXTRA_LIMITS, limits)
                putBoolean(EXTRA_IS_CENSURED, isCensured)
            }
            arguments = bundle
        }
    }

    override fun initView() {
        // This must run first, because both setupActionBar and setupLimits read isCensoredValues.
        isCensoredValues = isCensured
        setupActionBar(
            isMenuVisible = false,
            title = getString(R.string.home_available_limits),
            secondMenu = if (isCensoredValues) R.drawable.ic_eye_unsee else R.drawable.ic_eye_see
        )
        setupLimits(true)
    }

    override fun onSecondMenuClick() {
        // For example, true becomes false, so the icon switches to ic_eye_see and the rows are
        // rebuilt with their values shown.
        isCensoredValues = !isCensoredValues
        setupActionBar(
            isMenuVisible = false,
            title = getString(R.string.home_available_limits),
            secondMenu =
            if (isCensoredValues) R.drawable.ic_eye_unsee else R.drawable.ic_eye_see
        )
        // Passing false here separates a toggle rebuild from the first build in initView, which
        // passes true.
        setupLimits(false)
    }
}
