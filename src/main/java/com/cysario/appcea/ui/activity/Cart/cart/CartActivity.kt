/*
 * Shows the shopping cart and keeps its items, gifts, totals, discount, delivery options and
 * promoter code in sync with the cart that the presenter returns. onCreate reads the launch
 * extras, builds the binders and adapters, and takes the session cart as mCart. onStart then asks
 * the presenter to load the cart from a link, from a deep-link order form or from mCart. Every
 * presenter, discount and promoter callback ends in updateCart, which replaces mCart and
 * re-renders the screen. Checkout, login and store pickup round-trips go through
 * startActivityForResult, and onActivityResult resumes each flow by request code.
 */
package com.cysario.appcea.ui.activity.Cart.cart

import androidx.recyclerview.widget.DefaultItemAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCartBinding
import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.SellerViewModel
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.needToSelectAllDeliveryOptions
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCase
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationResult
import com.cysario.appcea.refactoring.feature.region.data.model.ZipCodeList
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.refactoring.feature.region.presentation.simulateshipping.SkuStateViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ItemProductsDialogActivity
import com.cysario.appcea.ui.activity.availability.PickUpInPointFromWhere
import com.cysario.appcea.ui.activity.availability.PickupInPointActivity
import com.cysario.appcea.ui.activity.checkout.summary.CheckoutSummaryActivity
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarListener
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartContract
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartPresenter
import com.cysario.appcea.ui.activity.selfcheckout.cart.adapter.CartAdapter
import com.cysario.appcea.ui.activity.selfcheckout.cart.discount.CartCalculateDeliveryBinder
import com.cysario.appcea.ui.activity.selfcheckout.cart.discount.CartDiscountBinder
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.view.PromoterCustomView
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder
import com.cysario.appcea.ui.adapter.GiftCartAdapter
import com.cysario.appcea.ui.adapter.cart.CartResumeAdapter
import com.cysario.appcea.util.DialogGiftCartHelper
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.extensions.toTextPromoter
import com.cysario.appcea.util.tracking.CheckoutScreenStep
import com.cysario.appcea.util.tracking.TrackingParams
import com.cysario.appcea.util.tracking.TrackingUtils

import ela.cea.app.common.util.extension.notEmpty
import ela.cea.app.common.util.extension.orFalse

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the presenter's view and as the listener for item, delivery-option and navigation-bar
 * events. Most of these callbacks end up in updateCart.
 */
class CartActivity : CAActivity(),
    CartContract.View,
    CartAdapter.CartListener,
    CartAdapter.OnDeliveryOptionSelectedListener,
    MinhaCeANavigationBarListener {

    /**
     * Assigned in the init block, which passes this activity for both constructor arguments.
     */
    private val mPresenter: CartContract.Presenter

    private val skuState by inject<SkuStateViewModel>()

    private val regionToggle: RegionToggle by inject()

    private val cartAnalytics by inject<CartAnalytics>()

    private val trackingUtils by inject<TrackingUtils>()

    /**
     * Inflated on first access, which happens in setContentView in onCreate. NONE mode adds no
     * locking, so the binding must only be read from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCartBinding.inflate(layoutInflater) }
    private val viewModel: CartViewModel by viewModel()

    /**
     * Starts as an empty model and is replaced by the session cart in onCreate. After that,
     * updateCart replaces it only when the incoming cart has items, so an emptied cart leaves the
     * previous model here. addCoupon also sets it.
     */
    private var mCart: CartModel = CartModel()
    private var mCartResumeAdapter: CartResumeAdapter
    private val mListGift = mutableListOf<GiftCartViewModel>()
    private var mCartAdapter: CartAdapter
    private lateinit var discountBinder: CartDiscountBinder
    private lateinit var calculateDeliveryBinder: CartCalculateDeliveryBinder
    private lateinit var resumeBinder: CartResumeBinder
    /**
     * Replaced in initView by an adapter over mCart.selectableGifts. updateStocks later gives it
     * each new cart's gifts.
     */
    private var mGiftAdapter: GiftCartAdapter? = GiftCartAdapter(this, mListGift)
    private var coupon: String? = null
    /**
     * Read from the launch extras. The first non-empty cart rendered by updateCart starts
     * checkout, and goCheckout() clears the flag so later renders do not start it again.
     */
    private var goCheckout: Boolean = false
    private var isWebLive: Boolean = false
    private var isDeepLink: Boolean = false
    /**
     * Order form loaded on a deep-link start. When it is blank, onStart falls back to
     * mCart.orderFormId.
     */
    var orderFormId = ""

    private val savePromoterCodeUseCase by inject<SavePromoterCodeUseCase>()

    /**
     * Item whose store pickup is being chosen. changeStore sets it, and the pickup result in
     * onActivityResult reads it.
     */
    private var mCartItemRequestStore: CartItemModel? = null

    /**
     * Stays null until onCreateOptionsMenu runs, so setItemHeaderLabel does nothing before the
     * menu exists.
     */
    var itemQtd: MenuItem? = null

    /**
     * Builds a single cart item from the link's query parameters and hands it to the presenter. A
     * missing or unparsable price becomes -1.0 and quantity defaults to 1, so "?sku=10&qty=x" adds
     * one unit of sku 10. The delivery option name defaults to "Normal" when sla is absent.
     */
    private fun dealWithULAddToCart() {
        val cartModel = CartItemModel().also {
            it.itemId = intent.data?.getQueryParameter("sku")
            it.price = intent.data?.getQueryParameter("price")?.toDoubleOrNull() ?: -1.0
            it.quantity = intent.data?.getQueryParameter("qty")?.toIntOrNull() ?: 1
            it.skuName = intent.data?.getQueryParameter("name")
            it.deliveryOptions = listOf(
                CartItemDeliveryOptionsViewModel().apply {
                    this.name = intent.data?.getQueryParameter("sla") ?: "Normal"
                }
            )
            it.seller = SellerViewModel().also {
                it.sellerId = intent.data?.getQueryParameter("seller")
            }
        }
        mPresenter.addToCart(cartModel, null)
        // Clears the link so that a later onStart loads the cart normally instead of adding the
        // same item again.
        intent.data = null
    }

    /**
     * Clears the flag first so the updateCart that follows cannot re-enter. A logged-in user with
     * a delivery option on every item gets their profile saved, and saveProfileSuccess then opens
     * the summary. Otherwise the user is sent to login, and its result comes back as
     * REQUEST_CODE_CHECKOUT.
     */
    private fun goCheckout() {
        goCheckout = false
        if (SessionManager.getInstance(this).isLoggedIn) {
            if (validateCart()) {
                mPresenter.saveProfile()
            }
        } else {
            val cartIntent: Intent? = CrossModuleNavigationHelper.navigateToLoginIntent(this)
            cartIntent?.run {
                putExtra("fromCart", true)
                startActivityForResult(this, REQUEST_CODE_CHECKOUT)
            }
        }
    }

    /**
     * Must run before the first updateCart, because the three lateinit binders are created here.
     * Discount and promoter changes are routed back into updateCart.
     */
    private fun initView() {
        resumeBinder = CartResumeBinder(binding.vCartResume)
        calculateDeliveryBinder =
            CartCalculateDeliveryBinder(
                trackingUtils,
                binding.vCartCalculateDelivery
            )
        discountBinder =
            CartDiscountBinder(
                trackingUtils,
                mPresenter.isCouponsEnabled(),
                binding.vCartDiscount
            ).apply {
                discountListener = object : CartDiscountBinder.CartDiscountListener {
                    override fun onDiscountAdded(cart: CartModel) {
                        updateCart(cart)
                    }

                    override fun onDiscountDeleted(cart: CartModel) {
                        updateCart(cart)
                    }
                }
            }

        binding.rvCartItems.layoutManager = LinearLayoutManager(this)
        binding.rvCartItems.itemAnimator = DefaultItemAnimator()
        binding.rvCartItems.adapter = mCartAdapter
        mCartAdapter.mCartListener = this
        mCartAdapter.onDeliveryOptionSelected = this

        // mCart is still the default empty model when onCreate reaches this line. updateStocks
        // later replaces the list with each cart's gifts.
        mGiftAdapter = GiftCartAdapter(this, this.mCart.selectableGifts)
        binding.rvCartGiftCart.layoutManager = LinearLayoutManager(this)
        binding.rvCartGiftCart.itemAnimator = DefaultItemAnimator()
        binding.rvCartGiftCart.adapter = mGiftAdapter

        binding.rvCartItems.isNestedScrollingEnabled = true
        binding.rvCartGiftCart.isNestedScrollingEnabled = true

        binding.btCart.apply {
            setTitle(R.string.finish, R.string.the_order, true)
            setOnClickListener { onClickCheckout() }
        }

        binding.btCartShopping.apply {
            setTitle(R.string.explore, R.string.the_news, true)
            setOnClickListener { onClickShopping() }
        }

        binding.referralView.apply {
            // When the promoter view reports a new cart, the promoter name is saved (an empty
            // string when there is none) and the cart is re-rendered. The promoter block is then
            // refreshed or removed. Failures are ignored.
            setViewListener(lifecycleOwner = this@CartActivity, listener = object : PromoterCustomView.Listener {
                override fun onFailure(message: String?) {}

                override fun onCartUpdated(cart: CartModel) {
                    savePromoterCodeUseCase.fromCode(cart.promoter?.name.orEmpty())
                    updateCart(cart)
                    if (cart.promoter != null) {
                        setupMinhaCeAInfo()
                    } else {
                        unbindPromoter()
                    }
                }
            })
        }
    }

    private fun registerObservers() {
        // Updated hides the profile warning. NeedUpdate tracks the warning, shows it, and makes
        // its action open the profile editor with the returned user model.
        viewModel.updateProfileDataStatus.observe(this) { result ->
            when (result) {
                is RequireUpdateUserInformationResult.Updated -> binding.vWarningActionView.visibility = View.GONE
                is RequireUpdateUserInformationResult.NeedUpdate -> {
                    cartAnalytics.trackShowUpdateProfileWarning()
                    binding.vWarningActionView.visibility = View.VISIBLE
                    binding.vWarningActionView.setOnActionClick {
                        Intent(this, EditProfileActivity::class.java)
                            .apply { putExtra("userViewModel", result.userModel) }
                            .run(this::startActivity)
                    }
                }
            }
        }
    }

    /**
     * Shows the free-shipping block only when a config exists and is enabled. Nothing here hides
     * it again, and the click listener is reassigned on every updateCart.
     */
    private fun setFreeShippingInfo() {
        viewModel.getFreeShippingInfo()?.let { cfg ->
            if (cfg.enable) {
                with(binding) {
                    tvFreeShippingInfoTitle.text = cfg.settings.title
                    tvFreeShippingInfoDesc.text = cfg.settings.text
                    binding.btnFreeShippingInfo.setOnClickListener {
                        cartAnalytics.trackFreeShippingInfoClick(
                            eventLabel = binding.btnFreeShippingInfo.text.toString()
                        )
                        IntentUtils.startWebView(
                            this@CartActivity,
                            cfg.settings.urlTerms,
                            null,
                            hideNavigation = false
                        )
                    }
                    clFreeShippingInfo.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDeliveryOptionSelected(
        cartItem: CartItemModel,
        cartItemDeliveryOption: CartItemDeliveryOptionsViewModel
    ) {
        // A store-delivery option with no store chosen yet (type compared ignoring case) first
        // opens store selection. Every other option changes delivery directly with no postal code.
        if (cartItemDeliveryOption.type?.equals(
                "storeDelivery",
                true
            ) == true &&
            cartItemDeliveryOption.selectedInfo == null
        ) {
            changeStore(cartItem)
        } else {
            mPresenter.changeDelivery(cartItem.itemId, cartItemDeliveryOption, null)
        }
    }

    /**
     * Builds the item-count label: 0 gives an empty title, 1 gives "1 item" and 3 gives "3 itens".
     * Any other count not above 1 also takes the singular form.
     */
    private fun setItemHeaderLabel(quantity: Int) = itemQtd?.setTitle(
        when {
            quantity == 0 -> ""
            quantity > 1 -> "$quantity itens"
            else -> "$quantity item"
        }
    )

    /**
     * A null message shows nothing.
     */
    override fun showSuccessMessage(result: String?) {
        if (result != null) {
            showMessage(window.decorView, result, true)
        }
    }

    private fun setupMinhaCeAInfo() {
        // Returns early only when the session has no promoter and the block is already hidden.
        // With the block visible, it still runs so that a missing promoter can hide it.
        if (session.promoter.isNullOrEmpty() && binding.minhaceaInfo.visibility != View.VISIBLE) {
            return
        }
        with(findViewById<TextView>(R.id.tv_title)) {
            viewModel.promoterDataByCode(
                code = session.promoter,
                success = { promoterModel ->
                    if (promoterModel == null) {
                        // No promoter exists for the code, so the referral input is reset.
                        binding.referralView.initPromoter(null)
                    }

                    resumeBinder.updateMinhaCeaInfo(showPromoterValues = mCart.showPromoterValues)

                    binding.minhaceaInfo.visibility = if (promoterModel?.promoter?.isVisible.orFalse()) View.VISIBLE else View.GONE
                    text = promoterModel?.promoter?.code.toTextPromoter(this@CartActivity)
                },
                error = { binding.minhaceaInfo.visibility = View.GONE }
            )
        }
    }

    /**
     * Drops the promoter locally only: it resets the input, clears the session data, hides the
     * block and removes the partner commission from the current totals before re-rendering the
     * summary.
     */
    private fun unbindPromoter() {
        binding.referralView.initPromoter(null)
        session.clearPromoterData()
        binding.minhaceaInfo.visibility = View.GONE
        with(mCart) {
            totalizers?.partnerCommission = null
            resumeBinder.bind(this)
        }
    }

    /**
     * Finishes a render started by updateCart: it hides the loading started there, pushes the cart
     * into the item and gift adapters, and shows the installment text as HTML. A failure while
     * parsing that text is reported, not thrown. When called from updateCart, mCart is already
     * this cart, so the shipping-changed check looks at the same data.
     */
    internal fun updateStocks(cart: CartModel, showShippingChanged: Boolean = true) {
        hideLoading()

        mCartAdapter.itemList = cart
        mGiftAdapter?.setItemList(cart.selectableGifts)

        try {
            cart.totalizers?.installmentDescription?.takeUnless(CharSequence?::isNullOrEmpty)?.run {
                binding.vCartResume.tvCondiction.text = Html.fromHtml(this)
                binding.vCartResume.tvCondiction.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }

        // A region postal code selects the checkout button even when updateCart left it unselected
        // for a total below 5.0.
        if (!session.regionCep.isNullOrEmpty()) binding.btCart.isSelected = true
        if (showShippingChanged) callShippingChangedActivityIfNeeded(mCart)
    }

    /**
     * Re-renders the session's cart before showing the message, so the screen falls back to the
     * stored state.
     */
    override fun showError(result: String?) {
        updateCart(SessionManager.getInstance(this).cart)
        showErrorMessage(window.decorView, result)
    }

    /**
     * Returns true only when every item has a selected delivery option. Null items also give true.
     * For items [a with option, b without], b is found, the error is shown and the method returns
     * false.
     */
    private fun validateCart(): Boolean {
        val needToSelectDeliveryOption = mCart.items?.find { cartItem ->
            cartItem.deliveryOptionSelected == null
        } != null

        if (needToSelectDeliveryOption) {
            showErrorMessage(getString(R.string.select_all_delivery_options))
        }

        return !needToSelectDeliveryOption
    }

    /**
     * Marks the chosen entry as selected and sends the gift to the presenter. The result comes
     * back through giftCartSuccess.
     */
    fun changeGiftCart(gift: GiftCartViewModel) =
        DialogGiftCartHelper.openDialog(
            this,
            gift
        ) { _, position ->
            gift.availableGifts[position].isSelected = true
            selectGiftCart(gift)
        }

    fun onClickShopping() = IntentUtils.startMain(this, true)

    /**
     * Clears the deep-link flag, so returning to this screen reloads from mCart instead of the
     * original order form.
     */
    override fun onRestart() {
        isDeepLink = false
        super.onRestart()
    }

    override fun onBackPressed() {
        // As the only activity in the task, it opens the main screen first, so going back does not
        // leave the app.
        if (this.isTaskRoot) {
            IntentUtils.startMain(this)
        }
        super.onBackPressed()
    }

    /**
     * Loading is left to onStart. The steps here only prepare state, and initView must come before
     * any updateCart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.my_cart)

        SessionManager.getInstance(this).setSelfCheckout(false)
        // The "== true" turns a missing extras bundle into false.
        goCheckout = intent.extras?.getBoolean(KEY_GO_CHECKOUT, false) == true
        isWebLive = intent.extras?.getBoolean(KEY_IS_WEB_LIVE, false) == true
        isDeepLink = intent.extras?.getBoolean(FROM_DEEPLINK, false) == true
        orderFormId = intent.extras?.getString(ORDER_FORM_ID).orEmpty()
        coupon = intent.extras?.getString(COUPON)

        initView()

        // The session cart becomes the working cart and is reported to tracking as the start of
        // checkout at the cart step.
        mCart = SessionManager.getInstance(this).cart.also {
            trackingUtils.run {
                beginCheckout(it)
                checkoutProgress(it, CheckoutScreenStep.CART)
                viewCart(it)
            }
        }

        registerObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        itemQtd = menu.findItem(R.id.item_qtd)
        setItemHeaderLabel(mCart.getTotalItens())
        return true
    }

    /**
     * The 5.0 minimum only applies when no region postal code is set. For example, a total of 4.9
     * without a postal code is refused, while the same total with one is allowed. A null total
     * skips the minimum check, and the delivery-option check runs next.
     */
    fun onClickCheckout() {
        val totalValue = mCart.totalizers?.totalValue
        if (totalValue != null && totalValue < 5.0 && session.regionCep.isNullOrEmpty()) {
            showErrorMessage(getString(R.string.cant_shop_less_5))
        } else if (mCart.items.needToSelectAllDeliveryOptions()) {
            showErrorMessage(getString(R.string.select_all_delivery_options))
        } else submitCheckout()
    }

    /**
     * On a successful profile save, the presenter calls saveProfileSuccess. When not logged in,
     * the login result returns as REQUEST_CODE_CHECKOUT, which re-runs onClickCheckout.
     */
    fun submitCheckout() {
        if (SessionManager.getInstance(this).isLoggedIn) {
            mPresenter.saveProfile()
        } else {
            CrossModuleNavigationHelper.navigateToLoginIntent(this)?.let {
                it.putExtra("fromCart", true)
                startActivityForResult(it, REQUEST_CODE_CHECKOUT)
            }
        }
    }

    /**
     * Runs on every start, so the cart is reloaded each time the screen returns. A link carrying a
     * sku takes precedence over a deep link, and a deep link over the session cart.
     */
    override fun onStart() {
        super.onStart()
        val dataIntent = intent.data
        val hasULAddToCart = dataIntent?.getQueryParameter("sku") != null
        when {
            hasULAddToCart -> dealWithULAddToCart()
            isDeepLink -> mPresenter.loadCart(
                orderFormId.ifBlank { mCart.orderFormId.orEmpty() },
                false
            )
            else -> mPresenter.loadCart(mCart)
        }
    }

    override fun changeDeliverySuccess(cart: CartModel) = updateCart(cart)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 900 hides the loading indicator and saves the profile on RESULT_OK. Every
        // other request code is handled only on RESULT_OK.
        if (requestCode == 900) {
            hideLoading()
            if (resultCode == RESULT_OK) {
                mPresenter.saveProfile()
            }
        } else if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICKUP_STORE -> {
                    val postalCode = data?.extras?.getString("postalCode")
                    trackingUtils.addShippinginfo(
                        mCart,
                        "pick_up_store",
                        TrackingParams.getScreen(CheckoutScreenStep.OTHER)
                    )
                    // Takes the store chosen in the pickup screen from the session and stores its
                    // id as the sla of the remembered item's storeDelivery option. Nothing happens
                    // when the item has no such option or no item was remembered.
                    val lastStoreSelected =
                        SessionManager.getInstance(this).lastStoreSelected
                    mCartItemRequestStore?.getDeliveryOptionByType(
                        "storeDelivery"
                    )?.let { select ->
                        select.selectedInfo =
                            CartItemDeliveryOptionsViewModel.SelectedInfo().apply {
                                sla = lastStoreSelected.id
                            }
                        mPresenter.changeDelivery(
                            mCartItemRequestStore?.itemId,
                            select,
                            postalCode
                        )
                    }
                }
                // Login returned successfully, so the checkout checks run again.
                REQUEST_CODE_CHECKOUT -> onClickCheckout()
            }
        }
    }

    /**
     * Remembers the item, so the pickup result can update its delivery option.
     */
    override fun changeStore(cartItem: CartItemModel) {
        mCartItemRequestStore = cartItem
        startActivityForResult(
            PickupInPointActivity.Builder(this)
                .itemId(cartItem.itemId)
                .productId(cartItem.productId)
                .productName(cartItem.name)
                .fromWhere(PickUpInPointFromWhere.FromCart)
                .build(),
            REQUEST_CODE_PICKUP_STORE
        )
    }

    override fun onResume() {
        super.onResume()
        Selector.getScreenName(this)
        // Refreshes the promoter block every time the screen comes to the front.
        setupMinhaCeAInfo()
    }

    override fun addProductSuccess(cart: CartModel) {
        updateCart(cart)
        showSuccessMessage(R.string.product_add_to_cart_success)
    }

    override fun removeProductSuccess(cart: CartModel) {
        updateCart(cart)
        showSuccessMessage(R.string.product_remove_success)
    }

    /**
     * Removes the item's whole quantity, while the subtract path takes away one unit.
     */
    override fun removeProduct(item: CartItemModel) =
        mPresenter.deleteProduct(mCart, mCart.postalCode, item, item.quantity)

    override fun subtractItemProduct(item: CartItemModel) =
        mPresenter.subtractItemProduct(mCart, mCart.postalCode, item, 1)

    override fun addItemProduct(item: CartItemModel) =
        mPresenter.addItemProduct(mCart, mCart.postalCode, item)

    fun selectGiftCart(gift: GiftCartViewModel) = mPresenter.selectGiftCart(gift)

    override fun giftCartSuccess(cart: CartModel?) = updateCart(cart!!)

    /**
     * With a coupon from the launch extras, the discount binder applies it and its listener then
     * calls updateCart. Otherwise the cart is rendered directly.
     */
    override fun addCoupon(cart: CartModel) {
        mCart = cart
        coupon?.takeIf(String::notEmpty)?.run { discountBinder.addDiscountFromLink(this, cart) }
            ?: updateCart(cart)
    }

    /**
     * The central render path. It starts the loading indicator, which updateStocks or the empty
     * branch hides. Web-live tracking compares the new items with the previous mCart before it is
     * replaced.
     */
    override fun updateCart(cart: CartModel) {
        showLoading()

        if (isWebLive) trackingUtils.trackItemsWebLive(cart.items, mCart.items)

        // Selected only for a total of at least 5.0, so 4.99 or a missing total leaves the button
        // unselected.
        binding.btCart.isSelected = cart.totalizers?.totalValue?.let { it >= 5.0 } ?: false

        binding.referralView.initPromoter(cart.promoter)
        cart.promoter?.let { binding.tvTitle.text = it.name.toTextPromoter(this@CartActivity) }

        if (cart.items.size > 0) {
            mCart = cart

            binding.vCart.visibility = View.VISIBLE
            binding.vNone.visibility = View.GONE
            setItemHeaderLabel(mCart.getTotalItens())
            // This parses as (length ?: 0) > 0, so a coupon "ABC" gives true and a null coupon
            // gives false.
            mCart.isHasDiscount = mCart.discountCoupon?.length ?: 0 > 0

            if (goCheckout) goCheckout()

            SessionManager.getInstance(this).setLastPostalCode(cart.postalCode)
            discountBinder.bind(cart)
            calculateDeliveryBinder.bind(cart)

            val totalizers = cart.totalizers
            if (totalizers != null && totalizers.values != null) {
                resumeBinder.bind(cart)
            }
            mCartResumeAdapter.itemList = cart.totalizers?.values

            // Only items sold by the store's own seller go through the shipping simulation
            val skusCeA = cart.items.filter { it.seller?.isCeA == true }.mapNotNull { it.itemId }

            when {
                // The cart is shown at once with its message cleared, and then shown again when
                // the shipping simulation for the store's own SKUs answers.
                skusCeA.isNotEmpty() && session.regionCep.isNullOrEmpty().not() && regionToggle.pilotEnable -> {
                    cart.message = null
                    updateStocks(cart)

                    skuState.getSimulateShipping(
                        ZipCodeList(
                            postalCode = session.regionCep,
                            items = skusCeA
                        )
                    ) { skusState ->
                        var indexList = 0
                        // Walks the items by index. The last matching state sets each item's
                        // availability, a quantity below 1 marks the item unavailable, and an
                        // available item loses its message. For example, [A qty 2 reported
                        // available, B qty 0] ends as A available with an empty message and B
                        // unavailable.
                        repeat(cart.items.size) {
                            skusState?.findLast { check -> check?.itemId == cart.items[indexList].itemId }?.run {
                                cart.items[indexList].available = available
                            }

                            if (cart.items[indexList].quantity < 1) {
                                cart.items[indexList].available = false
                            }

                            if (cart.items[indexList].available) {
                                cart.items[indexList].message = ""
                            }

                            indexList++
                        }
                        // The shipping-changed dialog was already checked by the first render, so
                        // it is not opened again here.
                        updateStocks(cart, showShippingChanged = false)
                    }
                }
                else -> updateStocks(cart)
            }
        } else {
            // mCart is not replaced for an empty cart, so the shipping-changed check below uses
            // the previous cart.
            itemQtd?.title = ""
            binding.vCart.visibility = View.GONE
            binding.vNone.visibility = View.VISIBLE
            binding.vCartResume.tvCondiction.visibility = View.GONE
            hideLoading()
            callShippingChangedActivityIfNeeded(mCart)
        }

        setFreeShippingInfo()
    }

    override fun showError(appError: AppError) {
        updateCart(SessionManager.getInstance(this).cart)
        showMessage(window.decorView, appError)
    }

    /**
     * Items whose shipping changed are shown in the same dialog the product page uses.
     */
    private fun callShippingChangedActivityIfNeeded(cart: CartModel) {
        // Opens the dialog only when at least one item's shipping changed.
        if (cart.shippingChanged.isNotEmpty()) {
            startActivity(
                Intent(this, ItemProductsDialogActivity::class.java)
                    .putExtra(ItemProductsDialogActivity.EXTRA_ITEMS, cart.shippingChanged)
            )
        }
    }

    /**
     * Checkout summary opens only after the profile save that both checkout paths trigger.
     */
    override fun saveProfileSuccess() {
        SessionManager.getInstance(this).setSelfCheckout(false)
        val intent = Intent(this, CheckoutSummaryActivity::class.java)
        startActivity(intent)
    }

    /**
     * Renders the returned cart when one is given, and always drops the local promoter state.
     */
    override fun onUnlikePromoter(cart: CartModel?) {
        if (cart != null) {
            updateCart(cart)
        }
        unbindPromoter()
    }

    /**
     * Runs after the property initializers above, because Kotlin runs initializers and init blocks
     * in declaration order. None of those initializers read the three fields set here.
     */
    init {
        this.mPresenter = CartPresenter(this, this)
        this.mCartAdapter = CartAdapter()
        this.mCartResumeAdapter = CartResumeAdapter()
    }

    companion object {

        /**
         * Request codes that onActivityResult uses to tell the pickup and login round-trips apart.
         */
        const val REQUEST_CODE_PICKUP_STORE = 11
        const val REQUEST_CODE_CHECKOUT = 1111

        /**
         * Launch extra keys read in onCreate.
         */
        const val KEY_GO_CHECKOUT = "KeyGoCheckout"
        const val KEY_IS_WEB_LIVE = "KeyIsWebLive"
        const val FROM_DEEPLINK = "KeyDeepLink"
        const val ORDER_FORM_ID = "KeyOrderId"
        const val COUPON = "KeyCoupon"

        /**
         * Sets only the deep-link, order form and coupon extras, so the go-checkout and web-live
         * flags read as false.
         */
        fun newInstance(
            context: Context,
            fromDeepLink: Boolean = false,
            orderFormId: String? = null,
            coupon: String? = null
        ): Intent {
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra(FROM_DEEPLINK, fromDeepLink)
            intent.putExtra(ORDER_FORM_ID, orderFormId)
            intent.putExtra(COUPON, coupon)
            return intent
        }
    }
}
