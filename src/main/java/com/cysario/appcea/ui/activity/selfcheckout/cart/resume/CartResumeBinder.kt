/*
 * Shows a cart's totalizer values in a RecyclerView through CartResumeAdapter and toggles the
 * llMinhaceaResumeText block that carries promoter info. The constructor wires the list at once:
 * it uses the root itself when the root is a RecyclerView, otherwise the nested list plus the info
 * button. Callers then use either bind overload or updateMinhaCeaInfo, and each of these ends in
 * setupMinhaCeaInfo.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.resume

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutCartResumeBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.Orders.OrderDetailActivity
import com.cysario.appcea.ui.adapter.cart.CartResumeAdapter
import com.cysario.appcea.ui.fragment.minhacea.KnowValueDialogFragment
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.orFalse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CartResumeBinder(
    val binding: LayoutCartResumeBinding,
    isSummaryCart: Boolean = false,
    private val isSuccessCart: Boolean = false,
    private val promoterCode: String? = null
) : KoinComponent {

    private val sessionManager: SessionManager by inject()
    private val analytics: Analytics by inject()

    /**
     * The adapter's summary and success flags are fixed here, so later binds only replace its
     * itemList.
     */
    private var mCartResumeAdapter = CartResumeAdapter(isSummaryCart, isSuccessCart)

    init {
        // A layout variant uses the list itself as root and has no info button
        val root = binding.root
        val recyclerView = if (root is RecyclerView) {
            root
        } else {
            setupListeners()
            binding.rvCartResumeValues
        }
        // The layout manager, animator and adapter are set once here, so bind never has to
        // reattach anything.
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = mCartResumeAdapter
    }

    private fun setupListeners() {
        binding.ibMoreInfo.setOnClickListener {
            showKnowValueDialog(binding.root.context)
        }
    }

    private fun showKnowValueDialog(context: Context) {
        // The dialog needs a FragmentManager, so if the view's context is not an
        // AppCompatActivity, nothing is shown and no event is tracked.
        val parentActivity = context as? AppCompatActivity ?: return

        // A success cart gets the success title and hides the promoter product in the dialog; any
        // other cart gets the default title and shows it.
        val title = if (isSuccessCart) R.string.minhacea_know_value_success else R.string.minhacea_know_value
        val showPromoterProduct = !isSuccessCart

        KnowValueDialogFragment.newInstance(title, showPromoterProduct, promoterCode)
            .show(parentActivity.supportFragmentManager, "KnowValueDialog")

        analytics.trackEvent(
            EventTracking(
                ScreenName.mostRecentScreen,
                "compra-consultoria",
                "clicou",
                "duvida-consultoria"
            )
        )
    }

    private fun mustShowPromoterInfo(showPromoterValues: Boolean?): Boolean {

        // Inside OrderDetailActivity this depends on the promoterCode given to the constructor;
        // elsewhere it depends on the session's promoter visibility flag. Both cases also require
        // showPromoterValues, which goes through orFalse.
        return if (binding.root.context is OrderDetailActivity) {
            !promoterCode.isNullOrBlank() && showPromoterValues.orFalse()
        } else {
            sessionManager.getPromoterData()?.promoter?.isVisible.orFalse() && showPromoterValues.orFalse()
        }

    }

    private fun setupMinhaCeaInfo(showPromoterValues: Boolean? = false) {
        // This returns early for the list-only root variant, which matches init treating that
        // variant as having only the list.
        if (binding.root is RecyclerView) return

        binding.llMinhaceaResumeText.visibility =
            if (mustShowPromoterInfo(showPromoterValues))
                View.VISIBLE
            else
                View.GONE
    }

    fun bind(cart: CartModel?) {
        // A null cart or null totalizers passes null to the adapter, and the promoter block is
        // decided from the cart's own flag.
        mCartResumeAdapter.itemList = cart?.totalizers?.values

        setupMinhaCeaInfo(cart?.showPromoterValues)
    }

    /**
     * This re-evaluates only the promoter block without touching the list. Calling it with no
     * argument passes false.
     */
    fun updateMinhaCeaInfo(showPromoterValues: Boolean? = false) {
        setupMinhaCeaInfo(showPromoterValues)
    }

    /**
     * The summary-only mode hides the title, item list and condition text. Unlike the cart
     * overload, it leaves the adapter's items as they are.
     */
    fun bind(showPromoterValues: Boolean? = false) {
        binding.rlTitle.visibility = View.GONE
        binding.rlItemsList.visibility = View.GONE
        binding.tvCondiction.visibility = View.GONE

        setupMinhaCeaInfo(showPromoterValues)
    }

}
