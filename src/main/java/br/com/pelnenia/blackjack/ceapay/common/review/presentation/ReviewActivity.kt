/*
 * Hosts the review screen. On creation it runs the common initializer and then shows the feedback
 * fragment under the review back-stack name. The initializer runs after super.onCreate and before
 * navigation, so whatever it sets up is in place before the fragment is created.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.fragment.ReviewFeedbackFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

class ReviewActivity : BaseContainerActivity<BaseViewModel>() {

    companion object {
        const val REVIEW_BACK_STACK = "review_back_stack"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonInitializer.init()
        navigateTo(ReviewFeedbackFragment.newInstance(), REVIEW_BACK_STACK)
    }
}
