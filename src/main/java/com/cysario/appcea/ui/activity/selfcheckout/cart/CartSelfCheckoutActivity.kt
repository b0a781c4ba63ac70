/*
 * Runs the self-checkout cart screen. The presenter loads or changes the cart and answers through
 * the View methods, and every cart it returns passes through updateView. updateView stores the
 * cart, binds the discount, summary, item and gift views, and then checks the empty-cart alert and
 * the cart's visibility. Products come in from the barcode scanner (request code 9), whose
 * returned "sku" goes to addProduct, or from the adapter's add, subtract and remove callbacks.
 * Checkout is blocked below a total of 5.0 and needs a logged-in session, and the session's
 * self-checkout flag is set on create and cleared on finish or back.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import androidx.recyclerview.widget.DefaultItemAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCartBinding
import com.cysario.appcea.databinding.LayoutCartDiscountBinding
import com.cysario.appcea.databinding.LayoutCartResumeBinding
import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.checkout.summary.CheckoutSummaryActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.adapter.CartAdapter
import com.cysario.appcea.ui.activity.selfcheckout.cart.discount.CartDiscountBinder
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder
import com.cysario.appcea.ui.adapter.GiftCartAdapter
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.isNullOrEmpty
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

/**
 * Acts as both the presenter's View and the cart adapter's CartListener, so taps on an item's add,
 * subtract or remove controls come straight back to this class.
 */
class CartSelfCheckoutActivity : CAActivity(), CartSelfCheckoutContract.View, CartAdapter.CartListener {

    private val binding: ActivityCartBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCartBinding.inflate(layoutInflater) }

    /**
     * Assigned in the init block, so it already exists when initView asks it whether coupons are
     * enabled.
     */
    private val mPresenter: CartSelfCheckoutContract.Presenter

    // Gift card list
    private val mListGift: MutableList<GiftCartViewModel> = ArrayList()

    /**
     * Injected through Koin and resolved on first use, which is when initView builds the discount
     * binder.
     */
    private val trackingUtils: TrackingUtils by inject()

    // Cart Adapter
    private var mCartAdapter: CartAdapter = CartAdapter()

    // Gift Cart Adapter
    private var mGiftAdapter: GiftCartAdapter? = null

    // Class vars
    private var mCart: CartModel? = null
    /**
     * Stays false until the first showCart has finished, so the first load neither shows the
     * empty-cart alert nor is blocked from opening the scanner.
     */
    private var cartUpdated  = false
    /**
     * True while the error snackbar from showError is visible; the empty-cart alert waits for it
     * and is retried when the snackbar is dismissed.
     */
    private var showingError  = false
    /**
     * Set by addItemProduct, then read and cleared by the next updateView so the screen scrolls to
     * the top only once per add.
     */
    private var addingProduct = false

    private var discountBinder: CartDiscountBinder? = null

    private var resumeBinder: CartResumeBinder? = null

    init {
        // Init presenter
        mPresenter = CartSelfCheckoutPresenter(this, this)
        // initView later replaces this adapter with one built from the cart's selectable gifts.
        mGiftAdapter = GiftCartAdapter(this, mListGift)
    }

    /**
     * Called once from onCreate after setContentView, before any cart has arrived.
     */
    private fun initView() {

        // Hide delivery calculator
        binding.vCartCalculateDelivery.root.visibility = View.GONE

        // Resume binder
        resumeBinder = CartResumeBinder(LayoutCartResumeBinding.bind(binding.vCartResume.root))

        // Discount binder
        discountBinder = CartDiscountBinder(
            trackingUtils,
            mPresenter.isCouponsEnabled(),
            LayoutCartDiscountBinding.bind(binding.vCartDiscount.root)
        )
        // Coupon results come back with a new cart, which goes through updateView so that totals,
        // items and alerts all refresh together.
        discountBinder?.discountListener = object : CartDiscountBinder.CartDiscountListener {
            override fun onDiscountAdded(cart: CartModel) {
                updateView(cart)
            }

            override fun onDiscountDeleted(cart: CartModel) {
                updateView(cart)
            }
        }

        // Cart recycler view setup
        binding.rvCartItems.layoutManager = LinearLayoutManager(this)
        binding.rvCartItems.itemAnimator = DefaultItemAnimator()
        binding.rvCartItems.adapter = mCartAdapter
        mCartAdapter.mCartListener = this
        mCartAdapter.isSelfCheckout = true

        // GiftCart recycler view setup
        mGiftAdapter = GiftCartAdapter(this, mCart?.selectableGifts)
        binding.rvCartGiftCart.layoutManager = LinearLayoutManager(this)
        binding.rvCartGiftCart.itemAnimator = DefaultItemAnimator()
        // mCart is still null when this runs from onCreate, so the gift adapter starts with no
        // list and gets its items later from updateView through setItemList.
        binding.rvCartGiftCart.adapter = mGiftAdapter

        // Scroll
        binding.rvCartItems.isNestedScrollingEnabled = true
        binding.rvCartGiftCart.isNestedScrollingEnabled = true

        // Button click
        binding.btCart.setOnClickListener { onClickCheckout() }
    }

    /**
     * Exceptions from building or showing the sheet are reported to TrackingError and not
     * rethrown.
     */
    private fun showAlertIfEmptyCart() {

        try {

            // A null cart or a null item list never counts as empty here, so only a loaded cart
            // whose item list is present but empty can trigger the alert.
            val empty = mCart != null && mCart?.items != null && mCart?.items.isNullOrEmpty()

            if (empty && cartUpdated && !showingError) {
                CABottomSheetDialogFragment.Builder()
                    .title(getString(R.string.self_checkout_empty_cart_title))
                    .left(getString(R.string.self_checkout_empty_cart_left_bt))
                    .right(getString(R.string.self_checkout_empty_cart_right_bt))
                    .listener(object : CABottomSheetDialogFragment.CABottomSheetDialogListener {
                        override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                            // Goes through the finish override below, so the session's
                            // self-checkout flag is cleared as well.
                            finish()
                        }

                        override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                            goToAddProduct()
                            bottomSheet.dismiss()
                        }

                        override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {}
                    }).build().show(supportFragmentManager, "Dialog")
            }

        } catch (e: Exception) {
            TrackingError.send(e)
        }

    }

    /**
     * Shown after each successful add; the left button opens the scanner again and the right one
     * only closes the sheet.
     */
    private fun showAlertProductAddedSuccess() {

        try {

            CABottomSheetDialogFragment.Builder()
                .title(getString(R.string.product_add_to_cart_success))
                .content(getString(R.string.self_checkout_product_add_content))
                .left(getString(R.string.self_checkout_product_add_left_bt))
                .right(getString(R.string.self_checkout_product_add_right_bt))
                .listener(object : CABottomSheetDialogFragment.CABottomSheetDialogListener {
                    override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                        goToAddProduct()
                        bottomSheet.dismiss()
                    }

                    override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                        bottomSheet.dismiss()
                    }

                    override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {}
                }).build().show(supportFragmentManager, "Dialog")

        } catch (e: Exception) {
            TrackingError.send(e)
        }

    }

    /**
     * Does nothing until a cart is loaded. The scan result comes back in onActivityResult under
     * request code 9.
     */
    private fun goToAddProduct() {
        if (mCart != null) {
            val intent = Intent(this, BarcodeScannerActivity::class.java)
            intent.putExtra("extra_self_checkout", true)
            startActivityForResult(intent, 9)
        }
    }

    /**
     * INVISIBLE keeps the cart view's layout space, unlike GONE; a null cart or null item list
     * also hides it.
     */
    private fun toggleCartVisibility() {
        binding.vCart.visibility = if (mCart?.items.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null cart is still stored in mCart, so later checks such as goToAddProduct see it as not
     * loaded.
     */
    private fun updateView(cart: CartModel?) {

        // Set cart var
        mCart = cart

        // Has coupon loaded
        mCart?.let { it.isHasDiscount = it.discountCoupon?.isNotEmpty() == true }

        //VALIDATE LOJA AUTOATENDIMENTO
        val loja = SessionManager.getInstance(this).selfCheckoutStoreActive

        // With no active self-checkout store this sends the user to the main screen and finishes.
        // The rest of this method is then skipped.
        if(loja==null){
            IntentUtils.startMain(this, true)
            finish()
            return
        }

        // Show HasItems view
        cart?.let {

            // Bind totalizers to discount
            discountBinder?.bind(it)

            // Bind summary view with the cart if totalizers is not null
            if (it.totalizers?.values != null) {
                // Without totalizer values the summary keeps whatever it showed before.
                resumeBinder?.bind(it)
            }

            // Bind Adapter
            mCartAdapter.itemList = it

            // Bind Gift Adapter
            mGiftAdapter?.setItemList(it.selectableGifts)

            if (addingProduct) {
                // Brings a freshly added product into view at the top of the scroll container.
                binding.nsvCartRoot.scrollTo(0, 0)
            }

            addingProduct = false
            // The button is selected only when the total is above 5.0: for example, 12.5 selects
            // it, while 5.0 or a missing total does not.
            binding.btCart.isSelected = (it.totalizers?.totalValue != null && it.totalizers?.totalValue ?: 0.0 > 5.0)
            try {
                // A null totalizers makes the !! throw; the catch reports it, and the installment
                // text keeps its previous state.
                if(it.totalizers!!.installmentDescription?.isNotEmpty() == true){
                    binding.vCartResume.tvCondiction.text = Html.fromHtml(it.totalizers!!.installmentDescription)
                    binding.vCartResume.tvCondiction.visibility = View.VISIBLE
                }
            }catch (e: java.lang.Exception){
                TrackingError.send(e)
            }
        } ?: kotlin.run {
            // Only a null cart hides the installment text; a cart with no installment description
            // leaves it as it was.
            binding.vCartResume.tvCondiction.visibility = View.GONE
        }

        // Both checks run after mCart is replaced, so they act on the cart just bound.
        showAlertIfEmptyCart()

        toggleCartVisibility()
    }

    /**
     * Adapter callback for adding one unit of an existing item; the item is passed with a null
     * code, and addingProduct makes the next updateView scroll to the top.
     */
    override fun addItemProduct(item: CartItemModel) {
        TrackingUtils.newInstance(this, firebaseAnalytics).addToCart(item)
        addingProduct = true
        mPresenter.addProduct(null, item)
    }

    override fun addProductSuccess(cart: CartModel) {
        updateView(cart)
        showAlertProductAddedSuccess()
    }

    /**
     * Every way this screen finishes clears the session's self-checkout flag.
     */
    override fun finish() {
        SessionManager.getInstance(this).setSelfCheckout(false)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 900 is checked first, so its OK result hides the loader and saves the profile,
        // and it never reaches the switch below.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            hideLoading()
            mPresenter.saveProfile()
        } else if (resultCode == RESULT_OK) {
            when (requestCode) {
                9 -> {
                    // The scanner's "sku" extra may be null, and it is passed to the presenter
                    // unchanged.
                    val skuEan = data?.extras?.getString("sku")
                    mPresenter.addProduct(skuEan, null)
                }
                REQUEST_CODE_CHECKOUT -> {
                    // Marks that the summary should follow the login, then runs the checkout
                    // checks again now that the user may be logged in.
                    SessionManager.getInstance(this).setSummarySelfCheckoutAfterLogin(true)
                    onClickCheckout()
                }
            }
        } else {
            // Any result that isn't OK, such as a cancelled scan, redraws from the session's
            // self-checkout cart rather than from mCart.
            updateView(SessionManager.getInstance(this).cartSelfCheckout)
        }

    }

    override fun onBackPressed() {
        SessionManager.getInstance(this).setSelfCheckout(false)
        super.onBackPressed()
    }

    /**
     * The self-checkout flag is set before loadCart, and the presenter answers loadCart through
     * showCart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Toolbar setup
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.my_cart)
        // Set in self checkout activated
        SessionManager.getInstance(this).setSelfCheckout(true)
        // Init layout
        initView()
        // Load cart
        mPresenter.loadCart(SessionManager.getInstance(this).cart)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart_selfcheckout, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.barcode_selfcheckout) {
            // Falls through to super whether or not the scan item was chosen.
            goToAddProduct()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun removeProduct(item: CartItemModel) {
        // Removes the item's whole quantity, while subtractItemProduct removes a single unit.
        mPresenter.deleteProduct(item, item.quantity)
    }

    fun onClickCheckout() {
        // A total of 4.99 shows the error and stops here; a missing total skips this check.
        if (mCart?.totalizers?.totalValue != null && mCart?.totalizers?.totalValue ?: 0.0 < 5.0) {
            showErrorMessage(getString(R.string.cant_shop_less_5))
            return
        }

        if (SessionManager.getInstance(this).isLoggedIn) {
            mPresenter.saveProfile()
        } else {
            // If no login intent is returned, the tap does nothing.
            val intentLogin = CrossModuleNavigationHelper.navigateToLoginIntent(this)
            if (intentLogin != null) {
                intentLogin.putExtra("fromCart", true)
                startActivityForResult(intentLogin, REQUEST_CODE_CHECKOUT)
            }
        }
    }

    /**
     * Reached after saveProfile succeeds. It tracks the session's cart rather than mCart and opens
     * the summary without finishing this screen.
     */
    override fun saveProfileSuccess() {
        SessionManager.getInstance(this).setSelfCheckout(true)
        val cart = SessionManager.getInstance(this).cart
        TrackingUtils.newInstance(this, firebaseAnalytics).beginCheckout(cart)

        val intent = Intent(this, CheckoutSummaryActivity::class.java)

        startActivity(intent)
    }

    override fun showCart(cart: CartModel) {
        updateView(cart)
        // On the first load an empty cart opens the scanner straight away. cartUpdated is only set
        // after updateView, so that first pass skips the empty-cart alert. A null item list does
        // not open the scanner, and neither does a screen that is finishing.
        if (!cartUpdated && !isFinishing && cart.items?.isEmpty() == true) {
            goToAddProduct()
        }
        cartUpdated = true
    }

    override fun showError(result: String?) {
        // Set before the snackbar appears, so the updateView at the end of this method does not
        // show the empty-cart alert over it.
        showingError = true
        showMessage(
            window.decorView,
            result.orEmpty().createAppError(),
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    showingError = false
                    showAlertIfEmptyCart()
                }
            })
        // Redraws from the session's cart, so the screen goes back to the stored cart after a
        // failed change.
        updateView(SessionManager.getInstance(this).cart)
    }

    override fun subtractItemProduct(item: CartItemModel) {
        mPresenter.deleteProduct(item, 1)
    }

    override fun showErrorMessage(appError: AppError) {
        showMessage(window.decorView, appError)
    }

    companion object {

        /**
         * Kept apart from the scanner's 9 and the 900 handled first in onActivityResult.
         */
        private const val REQUEST_CODE_CHECKOUT = 1111

    }

}
