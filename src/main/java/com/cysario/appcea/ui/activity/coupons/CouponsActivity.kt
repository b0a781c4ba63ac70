/*
 * Shows the user's coupons in a list with two chips that switch between active and expired
 * coupons, loads pages through the view model, and shows an error or empty-state panel when
 * nothing usable comes back. onCreate wires the toolbar, the chips, the list and a view-state
 * observer, then requests the first page. Every later result arrives through that observer, which
 * sends non-empty lists to the adapter and empty or failed ones to one shared error layout. A
 * filter change turns off the selector's clickability, and onCouponsResult turns it back on.
 * Clicks and screen names are reported as analytics through the view model.
 */
package com.cysario.appcea.ui.activity.coupons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCouponsBinding
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.coupons.CouponsOrigin.HOME_MENU
import com.cysario.appcea.ui.activity.coupons.adapter.CouponsAdapter
import com.cysario.appcea.ui.activity.coupons.bottomsheet.CouponBottomSheetDialog
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.clipboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponsActivity : CAActivity() {

    /**
     * Holds one error or empty state: drawable and string resource ids plus the button's click
     * action. setErrorLayout resolves the ids when it shows the panel.
     */
    data class CouponError(
        val image: Int,
        val title: Int,
        val description: Int,
        val button: Int,
        val action: () -> Unit
    )

    /**
     * Inflated on first access without synchronization. It is first touched by setContentView in
     * onCreate, on the main thread.
     */
    private val binding: ActivityCouponsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCouponsBinding.inflate(layoutInflater)
    }

    private val viewModel: CouponsViewModel by viewModel()

    /**
     * openDescription logs the click with the coupon code and opens a bottom sheet whose CTA opens
     * the showcase filtered by the coupon's query. A null query gives just "filters=". loadMore
     * logs the click and calls getCoupons with no filter argument. copyText logs the click, copies
     * the code and shows a confirmation.
     */
    private val couponAdapter: CouponsAdapter by lazy {
        CouponsAdapter(
            openDescription = { coupon, eventLabel ->
                sendClickEvent(eventLabel, coupon.code)

                CouponBottomSheetDialog(
                    coupon,
                    onCtaClickListener = { couponCtaEventLabel: String ->
                        sendClickEvent(couponCtaEventLabel)
                        startActivity(
                            ShowcaseActivityNew.newInstance(
                                this,
                                "filters=${coupon.query.orEmpty()}",
                                DataOrigin.COUPONS
                            )
                        )
                    },
                    currentScreen = viewModel.getCurrentScreen(),
                ).show(supportFragmentManager, "CouponBottomSheetDialog")
            },
            loadMore = { eventLabel ->
                sendClickEvent(eventLabel)
                viewModel.getCoupons()
            },
            copyText = { code, eventLabel ->
                sendClickEvent(eventLabel, code)
                code.clipboard(this)
                showSuccessMessage(R.string.coupons_copy_message)
            }
        )
    }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Reads the origin from the launching intent's extras. Missing extras, a missing key or a
     * value of another type all fall back to HOME_MENU. The value only picks the button label on
     * the empty states.
     */
    private val couponsOrigin: CouponsOrigin by lazy {
        (intent?.extras?.getSerializable(COUPONS_ORIGIN) as? CouponsOrigin)
            ?: HOME_MENU
    }

    /**
     * Screen names are instead reported through updateScreenName as each result or error arrives,
     * so the name can follow the current filter.
     */
    override fun trackScreenAutomatically(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(binding.toolbar)
        initChipButtons()
        initRecyclerView()
        initObservers()
        // The loading indicator is shown after the request and is hidden again by onCouponsResult
        // or setErrorLayout.
        viewModel.getCoupons()
        showLoading()
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toolbar's up arrow goes through the back dispatcher, like a system back press.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun initChipButtons() {
        with(binding) {

            // The active chip starts checked and not checkable, so tapping it cannot uncheck it.
            // Each listener swaps the checkable flags, so only the unselected chip can be toggled.
            availableCoupons.apply {
                isChecked = true
                isCheckable = false
            }
            availableCoupons.setOnClickListener {
                // Tapping the chip of the filter already selected does nothing. Otherwise the code
                // unchecks the other chip, locks this one, requests the new filter's list and
                // disables the selector until onCouponsResult runs.
                if (viewModel.getFilterSelected() != CouponFilterSelected.ACTIVE_COUPONS) {
                    expiredCoupons.isCheckable = true
                    expiredCoupons.isChecked = false
                    availableCoupons.isCheckable = false
                    viewModel.getCoupons(CouponFilterSelected.ACTIVE_COUPONS)
                    selector.isClickable = false
                }
            }
            expiredCoupons.setOnClickListener {
                if (viewModel.getFilterSelected() != CouponFilterSelected.EXPIRED_COUPONS) {
                    availableCoupons.isCheckable = true
                    availableCoupons.isChecked = false
                    expiredCoupons.isCheckable = false
                    viewModel.getCoupons(CouponFilterSelected.EXPIRED_COUPONS)
                    selector.isClickable = false
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.viewState.observe(
            this,
            {
                // Any ShowCoupons state makes the selector visible. An empty list goes to
                // onEmptyCouponsList together with isChangingFilter, so that method can tell a
                // filter switch from a load-more.
                when (it) {
                    is CouponsViewState.ShowCoupons -> {
                        binding.selector.apply {
                            visibility = View.VISIBLE
                        }
                        if (it.coupons.isNotEmpty()) {
                            onCouponsResult(it)
                        } else {
                            onEmptyCouponsList(it.errorMessage, it.isChangingFilter)
                        }
                    }
                    is CouponsViewState.Error -> {
                        onError(it.message, it.endpoint)
                    }
                }
            }
        )
    }

    private fun initRecyclerView() {
        binding.rvCoupons.apply {
            layoutManager = this@CouponsActivity.layoutManager
            adapter = couponAdapter
        }
    }

    private fun onCouponsResult(couponsResult: CouponsViewState.ShowCoupons) {
        updateScreenName(viewModel.getFilterSelected())
        binding.selector.isClickable = true
        // resetList follows isChangingFilter: a filter switch replaces the rows, while a load-more
        // page is appended after them.
        couponAdapter.addItems(
            couponsResult.coupons.toMutableList(),
            isLastPage = couponsResult.isLastPage,
            resetList = couponsResult.isChangingFilter
        )

        binding.layoutError.root.visibility = View.GONE

        hideLoading()
        binding.rvCoupons.visibility = View.VISIBLE
    }

    private fun onEmptyCouponsList(errorMessage: String?, isChangingFilter: Boolean) {
        // A load-more that returns nothing while rows are already shown keeps those rows on
        // screen. Any message is tracked, and the adapter gets an empty batch. For example, with
        // 20 coupons shown and an empty next page, the list stays. An empty first page, or an
        // empty result after a filter switch, shows the empty state instead.
        if (couponAdapter.itemCount != 0 && !isChangingFilter) {
            errorMessage?.let { TrackingError.send(error = it) }
            couponAdapter.addItems(ArrayList(), false, false, true)
        } else {
            showNoCouponsLayout(errorMessage)
        }
    }

    private fun onError(message: String?, endpoint: String?) {
        // Reports the ERROR screen regardless of which filter was selected.
        updateScreenName(CouponEventScreen.ERROR)
        // With no message there is no AppError to track.
        val cause: AppError? = message?.createAppError(endpoint = endpoint)
        cause?.let { TrackingError.send(it) }
        // The retry button logs its own label as the click and calls getCoupons with no filter
        // argument.
        val couponError = CouponError(
            image = R.drawable.ic_error_state,
            title = R.string.coupons_error_state_title,
            description = R.string.coupons_error_state_description,
            button = R.string.coupons_error_state_button,
            action = {
                getString(R.string.coupons_error_state_button).let { label -> sendClickEvent(label) }
                viewModel.getCoupons()
            }
        )

        setErrorLayout(couponError)
    }

    private fun onNoActiveCoupons() {
        // The button label depends on where the screen was opened from. The button logs that
        // label, then goes back.
        val buttonText = if (couponsOrigin == HOME_MENU) {
            R.string.coupons_empty_error_state_button_home_origin
        } else {
            R.string.coupons_empty_error_state_button_checkout_origin
        }
        val couponError = CouponError(
            image = R.drawable.ic_empty_state,
            title = R.string.coupons_empty_active_error_state_title,
            description = R.string.coupons_empty_active_error_state_description,
            button = buttonText,
            action = {
                getString(buttonText).let { label -> sendClickEvent(label) }
                onBackPressedDispatcher.onBackPressed()
            }
        )

        setErrorLayout(couponError)
    }

    private fun onNoExpiredCoupons() {
        val buttonText = if (couponsOrigin == HOME_MENU) {
            R.string.coupons_empty_error_state_button_home_origin
        } else {
            R.string.coupons_empty_error_state_button_checkout_origin
        }
        // Unlike the active variant, this button goes back without sending a click event.
        val couponError = CouponError(
            image = R.drawable.ic_coupon_empty_state,
            title = R.string.coupons_empty_expired_error_state_title,
            description = R.string.coupons_empty_expired_error_state_description,
            button = buttonText,
            action = { onBackPressedDispatcher.onBackPressed() }
        )

        setErrorLayout(couponError)
    }

    /**
     * Hides the loader and the list, then fills the shared panel from the resource ids.
     */
    private fun setErrorLayout(error: CouponError) {
        hideLoading()
        binding.rvCoupons.visibility = View.GONE
        binding.layoutError.apply {
            root.visibility = View.VISIBLE
            tvErrorTitle.text = getString(error.title)
            tvDescription.text = getString(error.description)
            ivError.setImageDrawable(AppCompatResources.getDrawable(this@CouponsActivity, error.image))
            btnAction.apply {
                text = getString(error.button)
                // The click runs the state's action through the throttled listener.
                setOnClickListenerWithThrottle { error.action() }
            }
        }
    }

    /**
     * endpoint defaults to null, and the only caller passes just the message. A message is tracked
     * only when createAppError returns non-null. The empty layout is then chosen by the current
     * filter.
     */
    private fun showNoCouponsLayout(errorMessage: String?, endpoint: String? = null) {
        updateScreenName(viewModel.getFilterSelected())
        errorMessage?.let { message ->
            message.createAppError(
                endpoint = endpoint
            )?.let { TrackingError.send(it) }
        }
        if (viewModel.getFilterSelected() == CouponFilterSelected.ACTIVE_COUPONS) onNoActiveCoupons() else onNoExpiredCoupons()
    }

    private fun updateScreenName(filterSelected: CouponFilterSelected) {
        // Used as an expression, this when must cover every CouponFilterSelected value to compile.
        val eventScreen = when (filterSelected) {
            CouponFilterSelected.ACTIVE_COUPONS -> CouponEventScreen.AVAILABLE
            CouponFilterSelected.EXPIRED_COUPONS -> CouponEventScreen.EXPIRED
        }
        updateScreenName(eventScreen)
    }

    private fun updateScreenName(eventScreen: CouponEventScreen) = viewModel.updateScreenName(eventScreen)

    /**
     * couponName is optional: the adapter passes the coupon code for row and copy clicks, and
     * leaves it out for load-more and error buttons.
     */
    internal fun sendClickEvent(eventLabel: String, couponName: String? = null) = viewModel.sendClickEvent(eventLabel, couponName)

    companion object {
        private const val COUPONS_ORIGIN = "coupons_origin"

        /** Entry for the shared click dispatcher (CeaEvcClickListener): the toolbar navigation click. */
        @JvmStatic
        fun onCouponsClick(activity: CouponsActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Stores the origin under COUPONS_ORIGIN, where couponsOrigin reads it back. with returns
        // the intent itself through the final this.
        fun newIntent(context: Context, origin: CouponsOrigin): Intent = with(Intent(context, CouponsActivity::class.java)) {
            putExtra(COUPONS_ORIGIN, origin)
            this
        }
    }
}
