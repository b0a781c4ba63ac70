/*
 * Builds the paged list of product recommendations shown on the product details page. invoke wraps
 * a PdpRecommendationPagingSource in a Pager, and that source receives the product DTO and mapTo
 * to turn each ProductData into a UI item. Every PagingData the Pager emits gets a Header item
 * placed before its first item. mapTo reads the session wishlist once per product, so wishlist
 * state is taken from the session at the moment each page is mapped.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel
import com.cysario.appcea.ui.activity.pdp.repository.PdpRecommendationPagingSource
import com.cysario.appcea.ui.activity.pdp.service.ProductRecommendationService
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PdpRecommendationUseCaseImpl(
    private val productRecommendationService: ProductRecommendationService,
    private val sessionManager: SessionManager
) : PdpRecommendationUseCase {
    internal fun mapTo(product: ProductData): PdpRecommendationUiModel.Item {
        // A missing wishlist counts as the product not being in the wishlist.
        val isInWishlist = sessionManager.getWishlist()?.containsProduct(product.id.toInt())
            ?: false
        // Old price and discount are both shown only for an available product with a discount
        // above zero: available with discount 0 hides both, and unavailable hides them along with
        // the description text. A missing seller name shows as "-".
        return PdpRecommendationUiModel.Item(
            id = product.id,
            name = product.name,
            imageUrl = product.images.firstOrNull(),
            isOldPriceVisible = product.available && product.discount > 0,
            oldPrice = product.oldPrice,
            oldPriceResId = R.string.product_recommendations_old_price,
            price = product.price,
            priceResId = R.string.product_recommendations_price,
            isInWishList = isInWishlist,
            isAvailable = product.available,
            pix = product.pix,
            isDiscountVisible = product.available && product.discount > 0,
            discount = product.discount,
            discountTextResId = R.string.pdp_recommendation_discount_description_negative,
            installments = product.installments,
            sellerName = product.seller?.name ?: "-",
            sellerType = SellerUtil.getSellerType(product.seller?.id),
            isDescriptionTextVisible = product.available,
            productClick = product.productClick,
            colors = product.colors
        )
    }

    override fun invoke(productDetailDTO: ProductDetailDTO): Flow<PagingData<PdpRecommendationUiModel>> {
        // Ten items load first and per page, and the next page is requested once the list is
        // within 5 items of the end. Placeholders are off. The factory builds a new paging source
        // each time, because Paging needs a fresh source after invalidation.
        return Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 5, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = {
                PdpRecommendationPagingSource(
                    service = productRecommendationService,
                    productDetailDTO      = productDetailDTO,
                    mapper = ::mapTo
                )
            }
        ).flow.map { pagingData ->
            pagingData.insertHeaderItem(item = PdpRecommendationUiModel.Header)
        }
    }
}
