/*
 * Extension functions on any BaseFragment that ask the user for a review through a yes/no dialog
 * built from string resources. The first dialog sends a negative answer to the feedback screen.
 * The second sends a positive answer to the store listing. Both run the caller's optional callback
 * before their own navigation.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.presentation.helper

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.showYesOrNoDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName

/**
 * On a negative answer, the caller's callback runs first, and then the feedback screen is started
 * by its class name. On a positive answer, only the caller's callback runs.
 */
fun BaseFragment<*>.openReviewRequestDialog(
    onNegativeAction: (() -> Unit)? = null,
    positiveAction: (() -> Unit)? = null
) {
    // With no activity attached, the safe call skips the whole call, including the getString
    // lookups. No dialog appears and neither callback runs.
    activity?.showYesOrNoDialog(
        title = getString(R.string.review_dialog_title),
        body = getString(R.string.review_dialog_body),
        positiveButtonString = getString(R.string.review_dialog_yes),
        negativeButtonString = getString(R.string.review_dialog_no),
        positiveBtCallback = {
            positiveAction?.invoke()
        },
        negativeBtCallback = {
            onNegativeAction?.invoke()
            // A negative answer opens the feedback screen
            startActivityByName("br.com.pelnenia.blackjack.ceapay.common.review.presentation.ReviewActivity")
        }
    )
}

/**
 * A positive answer runs onPositiveAction, then opens the store page in a custom tab. A negative
 * answer only runs onNegativeAction.
 */
fun BaseFragment<*>.openGooglePlayRequestDialog(
    onNegativeAction: (() -> Unit)? = null,
    onPositiveAction: (() -> Unit)? = null
) {
    activity?.showYesOrNoDialog(
        title = getString(R.string.review_dialog_title),
        body = getString(R.string.review_dialog_play_store_body),
        positiveButtonString = getString(R.string.review_dialog_yes),
        negativeButtonString = getString(R.string.review_dialog_not_now),
        positiveBtCallback = {
            onPositiveAction?.invoke()
            openCustomTabWithUrl("https://play.google.com/store/apps/details?id=APP_PACKAGE_ID")
        },
        negativeBtCallback = {
            onNegativeAction?.invoke()
        }
    )
}
