/*
 * Gives card screens built on BaseFragment a fixed toolbar title and no options menu, and forwards
 * shimmer hiding to hideLoading.
 */
package com.cysario.appcea.refactoring.feature.card

import androidx.appcompat.widget.Toolbar
import com.cysario.appcea.R
import ela.cea.app.common.base.BaseFragment

abstract class CardBaseFragment : BaseFragment(), CardNavigator {

    // region Screen Control

    override fun setUpHeader() {
        (activity?.findViewById<Toolbar>(R.id.toolbar) as Toolbar).title = "Cartões"
    }

    override fun setHasOptionsMenu(): Boolean = false

    override fun setViews() {
        // Not used
    }

    // endregion

    override fun hideShimmer(isShimmer: Boolean, delay: Long, result: () -> Unit) {
        // The Long delay is narrowed with toInt, so a value outside Int range wraps.
        hideLoading(isShimmer, delay.toInt()){
            result()
        }
    }

}
