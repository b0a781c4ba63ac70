/*
 * Shows one product on a card, with blank fields hidden. setup stores the model, then fills the
 * texts, installment list, favorite state, image and color swatches. Each text field is hidden
 * when its raw value is null, blank or "0", and otherwise shows formatted text. The card and
 * favorite click handlers read the stored model, so setup must run before either click, or the
 * lateinit model throws.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ViewProductCardBinding
import com.cysario.appcea.refactoring.platform.components.productCardView.adapter.InstallmentAdapter
import com.cysario.appcea.restruct.util.extensions.view.gone
import com.cysario.appcea.restruct.util.extensions.view.visible
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import com.cysario.appcea.util.BindingAdapterUtils
import ela.cea.app.common.util.extension.isNullOrEmpty

class ProductCardView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayoutCompat(ctx, attrs, defStyleAttr) {

    var cardOnClickListener: ((ProductCardModel) -> Unit)? = null

    private val binding =
        ViewProductCardBinding.inflate(LayoutInflater.from(ctx), this)

    /**
     * Set only by setup. Clicks, setOldPrice and setPrice read it, so using them before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var productCardModel: ProductCardModel

    init {
        binding.cvProduct.setOnClickListener {
            cardOnClickListener?.invoke(productCardModel)
        }
    }

    /**
     * Visibility depends on validateText, while textShow is what is displayed. So a price of "0"
     * hides the view even though its formatted text would not be empty.
     */
    private fun handlePopulate(view: AppCompatTextView, validateText: String?, textShow: String? = validateText) {
        if (validateText.isBlankOrZero()) {
            view.gone()
        } else {
            view.visible()
            view.text = textShow
        }
    }

    /**
     * For example, null, "", "  " and "0" all count as blank, but "0.00" does not.
     */
    private fun String?.isBlankOrZero() = this.isNullOrBlank() || this == "0"

    private fun setColors(colors: List<ColorDTO>?) {
        // A single color is hidden as well; swatches appear only for two or more colors.
        if (colors != null && colors.size > 1) {
            binding.colorGroupView.visibility = VISIBLE
            binding.colorGroupView.setup(colors)
        } else {
            binding.colorGroupView.gone()
        }
    }

    fun favoriteOnClick(function: (Boolean) -> Unit) {
        binding.btnFavorite.setOnClickListener {
            // Passes the stored model's flag, not the button's selected state, so
            // handleFavoriteIcon alone does not change the value given to the callback.
            function(productCardModel.isFavorite)
        }
    }

    fun handleFavoriteIcon(isFavorite: Boolean): Boolean {
        binding.btnFavorite.isSelected = isFavorite
        return binding.btnFavorite.isSelected
    }

    fun loadImage(url: String) {
        binding.ivProduct.setImageUrl(url)
    }

    fun onBannerClick(click: (View) -> Unit) {
        binding.banner.setOnClickListener {
            click(it)
        }
    }

    fun setDiscountPercentage(discount: String) {
        val text = context.getString(R.string.product_recommendations_discount_description, discount)
        handlePopulate(binding.tvDiscountPercentage, discount, text)
    }

    fun setInstallments(installments: List<ProductInstallmentModel>?) {
        binding.rvInstallments.apply {
            if (installments.isNullOrEmpty()) {
                gone()
            } else {
                visible()
                // A fresh adapter is created on every call and replaces any earlier one.
                val adapter = InstallmentAdapter()
                setAdapter(adapter)
                setHasFixedSize(true)
                // Each installment becomes one display string, with quantity, formatted value and
                // type passed as format arguments in that order.
                adapter.submitList(installments?.map {
                    context.getString(
                        R.string.product_card_installment_description,
                        it.quantity,
                        it.formattedValue,
                        it.type
                    )
                })
            }
        }
    }

    fun setOldPrice(oldPrice: String) {
        binding.tvOldPrice.run {
            handlePopulate(
                this,
                oldPrice,
                context.getString(productCardModel.oldPriceResId, oldPrice)
            )

            // The strike-through is applied even when the old price is hidden.
            BindingAdapterUtils.setTextStrike(binding.tvOldPrice, true)
        }
    }

    fun setPrice(price: String) {
        handlePopulate(
            binding.tvPrice,
            price,
            context.getString(productCardModel.priceResId, price)
        )
    }

    fun setProductName(name: String) {
        handlePopulate(binding.tvProductName, name)
    }

    fun setSeller(seller: String) {
        handlePopulate(
            binding.tvSeller,
            seller,
            resources.getString(R.string.sold_and_delivered_by, seller)
        )
    }

    fun setup(product: ProductCardModel) {
        // Stored first, because setOldPrice and setPrice read its resource ids.
        productCardModel = product
        setDiscountPercentage(product.discountPercentage)
        setProductName(product.name)
        setOldPrice(product.oldPrice)
        setPrice(product.price)
        setInstallments(product.installments)
        setSeller(product.sellerName)
        handleFavoriteIcon(product.isFavorite)
        loadImage(product.imgUrl)
        setColors(product.colors)
    }
}
