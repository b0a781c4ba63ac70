/*
 * Lets the user pick a delivery option during checkout, then moves on to the address or payment
 * step. onCreate reads the summary item from the intent and the cart from the session, records
 * checkout progress, wires the home and store seller lists, and then starts the presenter. The
 * presenter answers through showListDelivery, which reveals the screen and fills the adapters. The
 * confirm button reads the selected SLA name, sends shipping tracking, opens the next screen and
 * finishes this one.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutDelivery

import br.com.pelnenia.appb2c.analytics.event.AppError
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCheckoutDeliveryBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryHomeAdapter
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryStoreAdapter
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.tracking.CheckoutScreenStep
import com.cysario.appcea.util.tracking.TrackingParams
import com.cysario.appcea.util.tracking.TrackingUtils

import ela.cea.app.common.util.extension.isNullOrEmpty

class CheckoutDeliveryActivity : CAActivity(), CheckoutDeliveryContract.View, CheckoutDeliveryHomeAdapter.OnSpeedOptionSelectedListener {

    companion object {
        private const val EXTRA_ITEM_SUMMARY = "extra_item_summary"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCheckoutDeliveryBinding.inflate(layoutInflater) }
    /**
     * Created at field initialization, before onCreate has set the content view; viewCreated,
     * called at the end of onCreate, is the first presenter call made here.
     */
    private var mPresenter: CheckoutDeliveryContract.Presenter = CheckoutDeliveryPresenter(this, this)
    private var mHomeAdapter = CheckoutDeliveryHomeAdapter()
    private var mStoreAdapter = CheckoutDeliveryStoreAdapter()
    private var summaryItem: CheckoutItemViewModel? = null
    /**
     * Both cart and trackingUtils are assigned in onCreate and read by the confirm handler, which
     * only runs after onCreate.
     */
    private lateinit var cart: CartModel
    private lateinit var trackingUtils: TrackingUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.delivery_type)

        summaryItem = intent.extras?.getParcelable(EXTRA_ITEM_SUMMARY)
        cart = SessionManager.getInstance(this).cart
        trackingUtils = TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this)).apply {
            checkoutProgress(cart, CheckoutScreenStep.DELIVERY_TYPE)
        }

        initView()
        mPresenter.viewCreated()
    }

    private fun initView() {
        // Kept hidden until showListDelivery has data, so empty lists are never shown.
        binding.vCheckoutDeliveryRoot.visibility = View.GONE

        mHomeAdapter.speedSelectListener = this
        binding.rvCheckoutDeliveryHome.layoutManager = LinearLayoutManager(this)
        binding.rvCheckoutDeliveryHome.adapter = mHomeAdapter

        binding.rvCheckoutDeliveryStore.layoutManager = LinearLayoutManager(this)
        binding.rvCheckoutDeliveryStore.adapter = mStoreAdapter

        // The same nextType test decides the destination in the click handler, so the button label
        // always matches the screen it opens.
        binding.btCheckoutDelivery.setTitle(
            R.string.go_to, if (summaryItem?.nextType == "address")
                R.string.summary_address
            else
                R.string.summary_payment
        )
        binding.btCheckoutDelivery.setDebounceClick { onClickCheckoutDelivery() }
    }

    private fun onClickCheckoutDelivery() {
        // The last selected SLA wins; home delivery is only looked at when the store list is set
        var deliveryType = ""
        // Only the first store seller is inspected. For example, with SLAs [A unselected, B
        // selected], deliveryType becomes "B".
        val storeList = mStoreAdapter.itemList
        if (storeList != null) {
            if (storeList.isNotEmpty()) {
                storeList.firstOrNull()?.deliveryOptions?.slas?.forEach {
                    if (it.selected) deliveryType = it.name ?: ""
                }
            }
            // Home SLAs are consulted only when no store SLA was selected.
            if (deliveryType == "") {
                val homeList = mHomeAdapter.itemList
                if (homeList != null && homeList.isNotEmpty()) {
                    homeList.getOrNull(0)?.deliveryOptions?.slas?.forEach {
                        if (it.selected) deliveryType = it.name ?: ""
                    }
                }
            }
        }

        trackingUtils.addShippinginfo(cart, deliveryType, TrackingParams.getScreen(CheckoutScreenStep.DELIVERY_TYPE))

        if (summaryItem?.nextType == "address") {
            startActivity(Intent(this, CheckoutAddress::class.java))
        } else {
            IntentUtils.startPayment(this, deliveryType)
        }

        // Finishing removes this step, so back navigation from the next screen skips it.
        finish()
    }

    /**
     * Only the home adapter has this listener set, so only home selections reach the presenter.
     */
    override fun onSpeedOptionSelected(seller: CheckoutDeliverySellerViewModel, sla: CheckoutDeliverySlaViewModel) {
        mPresenter.changeDelivery(seller, sla)
    }

    override fun showListDelivery(deliveries: List<CheckoutDeliveryViewModel>) {
        binding.vCheckoutDeliveryRoot.visibility = View.VISIBLE

        // Picks the first channel tagged homeDelivery; if there is none, the home adapter gets
        // null.
        mHomeAdapter.itemList = deliveries.firstOrNull { it.deliveryChannel == "homeDelivery" }?.sellers

        val storeList = deliveries.firstOrNull { it.deliveryChannel == "storeDelivery" }?.sellers
        // When the store list is empty, the section is hidden and the store adapter keeps its
        // previous list, which is null at first.
        if (storeList.isNullOrEmpty()) {
            binding.vCheckoutDeliveryStore.visibility = View.GONE
        } else {
            mStoreAdapter.itemList = storeList
        }
    }

    override fun changeDeliverySuccess() {
    }

    /**
     * The String argument resolves to an inherited showErrorMessage overload, not the AppError one
     * below.
     */
    override fun error(result: String)  {
        showErrorMessage(result)
    }

    /**
     * The window's decor view serves as the anchor for the message.
     */
    override fun showErrorMessage(appError: AppError) {
        showMessage(window.decorView, appError)
    }
}
