/*
 * Builds the pages of a swipeable discount pager. Each page inflates the layout at its index in
 * layouts, binds it as a DiscountFragmentBinding, and fills it with either the store voucher or
 * the app discount from banners. Both fill paths load the banner picture through setImageView,
 * which picks the image for the current screen density. The app page's button passes navigation to
 * the presenter. A page's view is added to the container when it is created, serves as its own
 * page key, and is removed when the page is destroyed.
 */
package com.cysario.appcea.ui.activity.discount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.cysario.appcea.databinding.DiscountFragmentBinding
import com.cysario.appcea.domian.model.discount.DiscountBanners
import com.cysario.appcea.domian.model.discount.DiscountBannersType
import com.cysario.appcea.domian.model.discount.DiscountVoucher
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.presentation.start.DiscountContract

/**
 * The size of layouts sets the page count. Banners must carry discountVoucher and discountApp, and
 * also discountVoucherUnavailable when the voucher has no expiration date, because the fill
 * methods dereference them with !!.
 */
class DiscountViewPagerAdapter(
    val layouts: IntArray,
    val context: Context,
    val banners: DiscountBannersType,
    val voucher: DiscountVoucher,
    val presenter: DiscountContract.Presenter
) : PagerAdapter() {

    /**
     * Fills the store page. Title and subtitle always come from discountVoucher, and the voucher
     * code box is shown while the button is hidden.
     */
    private fun configStoreSlide(binding: DiscountFragmentBinding) {
        with(binding) {
            discountBannerTitle.text = banners.discountVoucher!!.title
            discountBannerSubtitle.text = banners.discountVoucher!!.subtitle
            discountDescription.text =
                "apresente o código abaixo no caixa da loja.\nválido apenas para 1 compra até ${voucher.getExpirationDate()}."
            discountButton.visibility = View.GONE
            discountWrapperVoucher.visibility = View.VISIBLE
            discountVoucher.text = voucher.description

            // A null or empty expiration_date switches the icon and the banner to
            // discountVoucherUnavailable and reveals the unavailable marker; otherwise both come
            // from discountVoucher.
            if (voucher.expiration_date.isNullOrEmpty()) {
                Glide.with(context).asDrawable().load(banners.discountVoucherUnavailable!!.icon)
                    .into(discountBannerIcon)
                setImageView(discountBanner, banners.discountVoucherUnavailable!!)
                discountUnavailable.visibility = View.VISIBLE
            } else {
                Glide.with(context).asDrawable().load(banners.discountVoucher!!.icon)
                    .into(discountBannerIcon)
                setImageView(discountBanner, banners.discountVoucher!!)
            }
        }
    }

    /**
     * Fills the app page. It hides the voucher box, shows the button, and makes a click on it call
     * presenter.goToHome().
     */
    private fun configAppSlide(binding: DiscountFragmentBinding) {
        with(binding) {
            Glide.with(context).asDrawable().load(banners.discountApp!!.icon)
                .into(discountBannerIcon)
            discountBannerTitle.text = banners.discountApp!!.title
            discountBannerSubtitle.text = banners.discountApp!!.subtitle
            discountButton.setText("ir para home")
            discountDescription.text =
                "desconto aplicado direto no carrinho.\nválido para 1ª compra no APP acima de R$ 100."
            discountWrapperVoucher.visibility = View.GONE
            discountButton.visibility = View.VISIBLE
            discountButton.setOnClickListener { presenter.goToHome() }
            setImageView(discountBanner, banners.discountApp!!)
        }
    }

    /**
     * Maps ScreenHelper's resolution name to the image for that density. Each matching branch
     * returns early, so only one load happens. Any name not listed falls through to the xhdpi
     * image below.
     */
    private fun setImageView(imageView: ImageView, banner: DiscountBanners) {
        when (ScreenHelper.getScreenResolution().resolutionName) {
            "XXHDPI" -> {
                Glide.with(context).load(banner.images.xxhdpi).into(imageView)
                return
            }
            "XXXHDPI" -> {
                Glide.with(context).load(banner.images.xxxhdpi).into(imageView)
                return
            }
            "XHDPI" -> {
                Glide.with(context).load(banner.images.xhdpi).into(imageView)
                return
            }
            "HDPI" -> {
                Glide.with(context).load(banner.images.hdpi).into(imageView)
                return
            }
            "MDPI" -> {
                Glide.with(context).load(banner.images.mdpi).into(imageView)
                return
            }
        }

        Glide.with(context).load(banner.images.xhdpi).into(imageView)
    }

    override fun getCount(): Int {
        return layouts.size
    }

    /**
     * This identity check works because instantiateItem returns the inflated view itself as the
     * page key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false so that the view gets its parent only through the addView call
        // below. Attaching it here as well would make that call fail, because the view would
        // already have a parent.
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        container.addView(view)

        // The first slide shows the store voucher, any other one the app discount
        with(DiscountFragmentBinding.bind(view)) {
            if (position == 0) {
                configStoreSlide(this)
            } else {
                configAppSlide(this)
            }
        }

        return view
    }

    /**
     * The cast holds because instantiateItem always returns a View.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
