/*
 * Shows a fixed list of BannerMapper products as RecyclerView cards and reports taps to the
 * caller. Each bind hands the item to the holder and attaches a listener that passes the item and
 * its position to onItemClicked. The holder fills the image, name, price section and color
 * swatches, and resets each of these views so a recycled holder carries nothing over.
 */
package com.cysario.appcea.refactoring.platform.components.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ShowcaseProductLayoutBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import com.cysario.appcea.refactoring.platform.extension.orZero
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData
import com.cysario.appcea.util.BindingAdapterUtils
import com.cysario.appcea.util.CurrencyFormatter
import ela.cea.app.common.util.extension.EMPTY

internal class ShowcaseProductAdapter(
    private val items: List<BannerMapper>,
    private val onItemClicked: (BannerMapper, position: Int) -> Unit
) : RecyclerView.Adapter<ShowcaseProductAdapter.ShowcaseProductVH>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShowcaseProductVH, position: Int) {
        // The listener is reattached on every bind so it captures the item and position this
        // recycled holder now shows.
        items[position]?.let { showcaseProductData ->
            holder.bind(showcaseProductData)
            holder.itemView.setOnClickListener {
                onItemClicked(showcaseProductData, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowcaseProductVH = ShowcaseProductVH(
        ShowcaseProductLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    internal class ShowcaseProductVH(val binding: ShowcaseProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Turns each installment option into one line from the showcase_price_default string,
        // filled with the quantity, the value passed through orZero and formatted as currency, the
        // type, and the word from toTaxDescription, which stays null when hasInterestRate is null.
        private fun List<ProductInstallmentInfo>.format(): List<String> {
            return map { productInstallmentInfo ->
                binding.root.resources.getString(
                    R.string.showcase_price_default,
                    productInstallmentInfo.quantity,
                    CurrencyFormatter.format(productInstallmentInfo.value?.toDouble().orZero()),
                    productInstallmentInfo.type,
                    productInstallmentInfo.hasInterestRate?.toTaxDescription()
                )
            }
        }

        fun bind(item: BannerMapper) {
            // With no image URL, the Glide request on the view is cleared so the holder does not
            // keep the previous item's picture.
            item.imageList?.let {
                BindingAdapterUtils.loadImageUrl(
                    binding.ivImage,
                    it
                )
            } ?: Glide.with(binding.ivImage.context.applicationContext).clear(binding.ivImage)
            binding.tvName.text = item.title
            // A discount whose integer value is above zero becomes a label, for example 15 gives
            // "15%". A null, zero or negative discount gives an empty label.
            val priceDiscountPercent =
                if ((item.discount?.toInt() ?: 0) > 0) "${item.discount.toString()}%" else String.EMPTY
            binding.priceSection.updateState(
                ProductDetailPriceSectionUiData(
                    item.oldPrice.orEmpty(),
                    priceDiscountPercent,
                    item.subtitle.orEmpty(),
                    String.EMPTY,
                    item.installmentsDescription?.format()
                )
            )
            // The swatches are hidden first on every bind because holders are reused. They appear
            // only when the item has more than one color.
            binding.colorGroupView.visibility = View.GONE
            item.productColors?.let { productColors ->
                if (productColors.size > 1) {
                    binding.colorGroupView.visibility = View.VISIBLE
                    binding.colorGroupView.setup(item.productColors)
                }
            }
        }

        private fun Boolean.toTaxDescription() = if (this) "com" else "sem"
    }
}
