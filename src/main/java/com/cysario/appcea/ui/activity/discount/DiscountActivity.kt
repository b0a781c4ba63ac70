/*
 * Shows discount banners together with one voucher in a paged view for a signed-in user. Loading
 * starts with a banner request from onCreate or onAuthenticationSucceeded. loadBanners keeps the
 * banners in bannersList and then asks for vouchers, and loadVoucher builds the pager, which hides
 * the loading indicator. The calls must come in that order, because setViewPager needs bannersList
 * to be set already. Cancelling authentication closes the screen, and onDestroy passes disposal on
 * to the presenter.
 */
package com.cysario.appcea.ui.activity.discount

import android.os.Bundle
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityDiscountBinding
import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.domian.model.discount.DiscountVoucher
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.discount.adapter.DiscountViewPagerAdapter
import com.cysario.appcea.ui.activity.presentation.start.DiscountContract
import com.cysario.appcea.ui.activity.presentation.start.DiscountPresenter

class DiscountActivity : CAActivity(), DiscountContract.View {

    private var bannersList: DiscountBannersType? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDiscountBinding.inflate(layoutInflater)
    }

    /**
     * The presenter is built when the activity object is constructed, before onCreate runs, with
     * the activity passed as both constructor arguments.
     */
    private var presenter: DiscountContract.Presenter = DiscountPresenter(this, this)

    override fun requiresAuthentication(): Boolean {
        return true
    }

    private fun setViewPager(voucher: DiscountVoucher) {
        // Two entries, both the discount_fragment layout.
        val viewPagerLayouts = intArrayOf(
            R.layout.discount_fragment,
            R.layout.discount_fragment
        )

        // The non-null assertion throws if this runs before loadBanners has stored the banners.
        binding.discountViewPager.let { pager ->
            pager.adapter = DiscountViewPagerAdapter(viewPagerLayouts, this, bannersList!!,
            voucher, presenter)
            binding.discountDots.setupWithViewPager(
                binding.discountViewPager,
                true
            )
        }
        hideLoading()
    }

    override fun loadBanners(banners: DiscountBannersType) {
        this.bannersList = banners
        presenter.getVoucher()
    }

    override fun loadVoucher(voucher: List<DiscountVoucher>) {
        // Only the first voucher is shown, so the list must hold at least one or the indexing
        // throws.
        setViewPager(voucher[0])
    }

    override fun onAuthenticationSucceeded() {
        presenter.getBanners()
    }

    override fun onAuthenticationCanceled() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showLoading()
        binding.btDiscountBack.setOnClickListener { onBackPressed() }
        // Signed out, the login opens first and the banners load once it succeeds.
        if (session.isLoggedIn()) presenter.getBanners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDispose()
    }

    /**
     * An error hides the loading indicator, and still builds the pager if the banners arrived.
     * bannersList stays null if the banners never arrived.
     */
    override fun onError(message: String?) {
        if (bannersList == null) {
            hideLoading()
            return
        }
        // With the banners already stored, the pager is still built, using a fixed voucher created
        // here.
        setViewPager(DiscountVoucher("00000000000000000", ""))
    }

}
