/*
 * Binds product cards for a list that can be narrowed by product name and that reports wishlist
 * toggles and product taps to listeners set from outside. The displayed list is the public list
 * field. The filter snapshots it once into mOriginalValues, matches against that snapshot and
 * writes its result back into list before a full refresh. Each holder reads the attached
 * RecyclerView to size the name for horizontal lists, and reads the session wishlist to mark saved
 * products. Card margins alternate by position so that pairs of cards sit evenly spaced.
 */
package com.cysario.appcea.ui.adapter.showcase

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemProductBinding
import com.cysario.appcea.domian.model.ColorViewModel
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.SellerViewModel
import com.cysario.appcea.refactoring.feature.showcase.model.ProductBanner
import com.cysario.appcea.refactoring.platform.util.MyHtmlTagHandler
import com.cysario.appcea.restruct.util.extensions.view.gone
import com.cysario.appcea.restruct.util.extensions.view.visible
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.setHtmlCompat
import java.util.Locale

/**
 * When wrap is true the image gets the shorter card_product_height minimum height; false or null
 * selects card_product_height_max.
 */
class ProductsListAdapter(var list: List<ProductsViewModel>?, val wrap: Boolean? = false) : RecyclerView.Adapter<ProductsListAdapter.ViewHolder>(), Filterable {

    /**
     * Set only in onAttachedToRecyclerView, and bind reads it, so binding a holder before the
     * adapter is attached throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private var wishlistListener: WishlistListener? = null
    private var onSelectProductListener: OnSelectProductListener? = null
    /**
     * Copy of the list taken on the first filter run and not refreshed afterwards; every later
     * query, including an empty one that restores the full list, works against this copy.
     */
    private var mOriginalValues: List<ProductsViewModel>? = null

    fun setWishlistListener(listener: WishlistListener) {
        wishlistListener = listener
    }

    fun setOnSelectProductListener(onSelect: OnSelectProductListener) {
        onSelectProductListener = onSelect
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. Matching is a case-insensitive substring test on
             * productName in the default locale: "blu" keeps "Blue Shirt" and "Navy blue", while
             * products with a null name never match.
             */
            override fun performFiltering(_constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredArray = ArrayList<ProductsViewModel>()
                if (mOriginalValues == null)
                    mOriginalValues = ArrayList(list)
                if (_constraint.isNullOrEmpty()) {
                    results.count = mOriginalValues?.size ?: 0
                    results.values = mOriginalValues
                } else {
                    val constraint = _constraint.toString().lowercase(Locale.getDefault())
                    mOriginalValues?.let {
                        for (i in it.indices) {
                            val data: String? = it.getOrNull(i)?.productName
                            if (data != null) {
                                if (data.lowercase(Locale.getDefault()).contains(constraint)) {
                                    // Each match is passed through the ProductsViewModel
                                    // constructor rather than added as the same object.
                                    filteredArray.add(ProductsViewModel(it.getOrNull(i)))
                                }
                            }
                        }
                        results.count = filteredArray.size
                        results.values = filteredArray
                    }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Runs on the main thread and replaces the displayed list outright, so
                // getItemCount and binding follow the filtered result.
                list = results.values as ArrayList<ProductsViewModel>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * A full rebind makes each visible holder re-read the session wishlist and reset the wishlist
     * icon's selection.
     */
    fun refreshWishlist() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_product))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemProductBinding.bind(itemView)
        private val colorAdapter = ProductColorAdapter()
        /**
         * Outer margin in pixels; the inner side of each card uses half of it.
         */
        private val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.pdp_recommendation_margin)

        private fun setupColorsGrouping(colors: List<ColorViewModel>?) {
            binding.tvItemProductCardColors.setup(colors)
        }

        private fun setupProductSeller(seller: SellerViewModel) {
            val sellerView = binding.productSeller

            // A blank or missing name hides the label instead of formatting the string with an
            // empty name.
            if (seller.sellerName.isNullOrBlank()) {
                sellerView.gone()
            } else {
                sellerView.text = sellerView.context.getString(R.string.sold_and_delivered_by, seller.sellerName)
                sellerView.visible()
            }
        }

        private fun updateHighlightTags(product: ProductsViewModel) {
            val highLightTag = product.highlightTag
            // Without a tag the banner view is hidden; with one, its fields are copied into a
            // ProductBanner for the view.
            if (highLightTag != null) {
                binding.ivHighlightTag.setProductBanner(ProductBanner(
                    highLightTag.imageUrl,
                    highLightTag.backgroundColor,
                    highLightTag.foregroudColor,
                    highLightTag.link,
                    highLightTag.text
                ))
            } else {
                binding.ivHighlightTag.gone()
            }
        }

        fun bind(productsViewModel: ProductsViewModel) {
            if (wrap == true) {
                binding.ivItemProductCard.minimumHeight = itemView.context.resources.getDimensionPixelOffset(R.dimen.card_product_height)
            } else {
                binding.ivItemProductCard.minimumHeight = itemView.context.resources.getDimensionPixelOffset(R.dimen.card_product_height_max)
            }

            binding.cvItemProductCard.apply {
                // This cast throws ClassCastException unless the card's layout params are
                // FrameLayout.LayoutParams.
                val params = (layoutParams as FrameLayout.LayoutParams)
                // Even positions get the full margin on the start side, and odd positions get it
                // on the end side. With a 16 px margin, position 0 gets 16 start and 8 end, and
                // position 1 gets 8 start and 16 end. Two neighbouring cards therefore leave 16 px
                // between them, matching the outer edges.
                val isEven = (bindingAdapterPosition % 2) == 0
                if (isEven) {
                    params.marginStart = margin
                    params.marginEnd = (margin / 2)
                } else {
                    params.marginStart = (margin / 2)
                    params.marginEnd = margin
                }
                // Assigning the params back is what makes the view apply the new margins and lay
                // out again.
                layoutParams = params
            }

            binding.tvItemProductCardName.text = productsViewModel.productName

            // also yields the seller when it is present, so the elvis branch runs only when seller
            // is null.
            productsViewModel.seller?.also(::setupProductSeller)
                ?: binding.productSeller.gone()

            binding.tvItemProductCardPrice.setHtmlCompat(productsViewModel.priceDescription, HtmlCompat.FROM_HTML_MODE_COMPACT, null, MyHtmlTagHandler())

            Glide
                .with(itemView.context)
                .load(productsViewModel.imageUrl)
                .centerCrop()
                .fitCenter()
                .error(R.color.bg_carousel)
                .listener(object : RequestListener<Drawable> {
                    // Returning false from both callbacks lets Glide still set the loaded or error
                    // drawable on the image; the listener only hides the progress overlay on
                    // either outcome.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.loading.vCaProgressRoot.gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.loading.vCaProgressRoot.gone()
                        return false
                    }
                })
                .into(binding.ivItemProductCard)

            // Marks the wishlist icon when the product is already in the wishlist
            itemView.post {
                // The wishlist is read in a posted runnable, after bind returns; when the session
                // has no wishlist, the selection state is left as it was.
                SessionManager
                    .getInstance(itemView.context)
                    .wishlist
                    ?.let { wishlist ->
                        binding.ivItemProductCardWishlist.isSelected = wishlist.containsProduct(productsViewModel.productId)
                    }
            }

            binding.ivItemProductCardWishlist.setOnClickListener { view ->
                view.isSelected = !view.isSelected

                // The icon's selection is flipped first, so the new state decides the call: now
                // selected means add, and now cleared means remove with the holder's current
                // position.
                if (view.isSelected) {
                    wishlistListener?.onWishlistAddProduct(view, productsViewModel)
                } else {
                    wishlistListener?.onWishlistRemoveProduct(view, adapterPosition, productsViewModel)
                }
            }
            itemView.setOnClickListener {
                // Tracking fires before the selection listener, with the adapter position widened
                // to Long.
                TrackingUtils.newInstance(
                    itemView.context,
                    FirebaseAnalytics.getInstance(itemView.context)
                ).productClick(productsViewModel, adapterPosition.toLong())

                onSelectProductListener?.onSelectProduct(adapterPosition, productsViewModel)
            }
            updateHighlightTags(productsViewModel)

            setupColorsGrouping(productsViewModel.colors)

            // Horizontal lists limit the name to the card width
            if (recyclerView.layoutManager is LinearLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. A
                // vertical list or grid leaves maxWidth as already set. Only other managers, such
                // as StaggeredGridLayoutManager, get card_product_width_max.
                if ((recyclerView.layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL) {
                    binding.tvItemProductCardName.maxWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.card_product_width)
                }
            } else {
                binding.tvItemProductCardName.maxWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.card_product_width_max)
            }
        }
    }

    /**
     * Add receives the tapped view and the product; remove also receives the adapter position at
     * tap time.
     */
    interface WishlistListener {
        fun onWishlistAddProduct(v: View, product: ProductsViewModel)
        fun onWishlistRemoveProduct(v: View, position: Int, product: ProductsViewModel)
    }

    /**
     * Called after the product-click tracking event, with the tapped position and the product.
     */
    interface OnSelectProductListener {
        fun onSelectProduct(position: Int, product: ProductsViewModel)
    }
}
