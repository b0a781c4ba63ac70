/*
 * Hosts the screen shown after an insurance is cancelled. It reads the insurance name and a
 * ScreenBackTo value from the launching intent and passes both to CancelInsuranceFeedbackFragment.
 * On back press it launches either the insurances list or the loans list by class name, clearing
 * the stack above it. Both extras are read lazily, so a missing or wrongly typed extra fails with
 * IllegalArgumentException the first time either property is accessed.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.presentation.feedback.fragment.CancelInsuranceFeedbackFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment.Companion.ScreenBackTo

class CancelInsuranceFeedbackActivity: BaseContainerActivity<BaseViewModel>() {

    /**
     * The untyped Bundle get is used so that a single is-check rejects an absent key, a null
     * extras bundle and a value of another type alike.
     */
    private val insuranceName: String by lazy {
        val value = intent.extras?.get("insurance_name_extra")
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"insurance_name_extra\" from type ${String::class.java}"
            )
        }
        value
    }

    /**
     * Uses the same check as insuranceName: a null extras bundle or a missing key also reaches the
     * throw, because null is not a ScreenBackTo.
     */
    private val backTo: ScreenBackTo by lazy {
        val value = intent.extras?.get("back_to_extra")
        if (value !is ScreenBackTo) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"back_to_extra\" from type ${ScreenBackTo::class.java}"
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of both lazy properties, so a bad intent makes the activity throw
        // here, during onCreate.
        navigateTo(
            fragment = CancelInsuranceFeedbackFragment.newInstance(
                insuranceName = insuranceName,
                backTo = backTo
            ),
            backStack = CANCEL_INSURANCE_FEEDBACK_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    /**
     * super is never called, so the default back handling is replaced: back always starts a list
     * activity, e.g. backTo LOANS opens LoansListActivity.
     */
    override fun onBackPressed() {
        // The when is used as an expression with no else branch, so it must cover every
        // ScreenBackTo value; adding a value means adding a branch here.
        val activity = when(backTo) {
            // The targets are class-name strings, so renaming or moving either activity is not
            // caught at compile time.
            ScreenBackTo.INSURANCE -> "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity"
            ScreenBackTo.LOANS -> "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity"
        }
        startActivityByName(
            className = activity,
            shouldClearTop = true,
            shouldFinishCallingActivity = true
        )
    }

    companion object {
        const val CANCEL_INSURANCE_FEEDBACK_BACK_STACK = "cancel_insurance_feedback_back_stack"
    }
}
