/*
 * Shows a LimitsFragment built from two required intent extras: an AccountValuesModel under
 * LIMITS_VALUES_BUNDLE and a Boolean under IS_CENSURED_VALUES_BUNDLE. Both are read lazily when
 * onCreate builds the fragment, and an extra that is missing or of the wrong type throws
 * IllegalArgumentException at that point.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.LimitsFragment

class LimitsActivity : BaseContainerActivity<BaseViewModel>() {

    private val limits: AccountValuesModel by lazy {
        val value = intent.extras?.get(LIMITS_VALUES_BUNDLE)
        // Unlike a nullable check, this is-check fails for null, so a missing extra throws instead
        // of passing through.
        if (value !is AccountValuesModel) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$LIMITS_VALUES_BUNDLE\" from type " +
                    AccountValuesModel::class.java
            )
        }
        value
    }
    private val isCensured: Boolean by lazy {
        val value = intent.extras?.get(IS_CENSURED_VALUES_BUNDLE)
        // A missing key also fails here, so the flag has no implicit default of false.
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$IS_CENSURED_VALUES_BUNDLE\" from type " +
                    Boolean::class.javaObjectType
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Building the fragment reads both lazy properties, so a malformed intent fails before any
        // fragment is created.
        navigateTo(
            fragment = LimitsFragment.newInstance(
                limits = limits,
                isCensured = isCensured
            ),
            backStack = LIMITS_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        /**
         * The activity that starts this one must put its extras under these keys.
         */
        const val LIMITS_VALUES_BUNDLE = "limits_values_bundle"
        const val IS_CENSURED_VALUES_BUNDLE = "is_censured_values_bundle"
        const val LIMITS_BACK_STACK = "limits_back_stack"
    }
}
