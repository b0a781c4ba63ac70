package com.cysario.appcea.ui.activity.pdp.usecase

import androidx.paging.PagingData
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewFilterUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewHeaderException
import kotlinx.coroutines.flow.Flow

/**
 * Interface de use case para obter opiniões de produtos, utilizado na feature de PDP (Product Details Page).
 */
interface ProductReviewUseCase {

    /**
     * @param itemsPerPage Quantidade de itens por página para paginação.
     * @param productId ID do produto para o qual as opiniões serão recuperadas.
     * @param isPictureFilterChecked Indica se o filtro de fotos está marcado.
     * @param showFilterOptions Indica se as opções de filtro devem ser exibidas.
     * @param filter Filtro de opiniões. Opcional.
     * @param isSinglePage Indica se a busca deve ser feita em uma única página (não paginada).
     */
    @Throws(ReviewHeaderException::class)
    suspend fun getOpinions(
        itemsPerPage: Int = ITEMS_PER_PAGE,
        productId: String,
        isPictureFilterChecked: Boolean,
        showFilterOptions: Boolean,
        filter: ReviewFilterUiModel? = null,
        isSinglePage: Boolean = false,
    ): Flow<PagingData<PdpReviewUiModel>>

    /**
     * Failures come back inside the Result. Unlike getOpinions, this declares no thrown exception.
     */
    suspend fun upvote(productId: String, opinionId: String, upvote: Boolean): Result<Unit>

    companion object {
        // This is the page size getOpinions uses when the caller passes no itemsPerPage. Being
        // private, it can only be changed here.
        private const val ITEMS_PER_PAGE = 10
        const val TAG = "ProductReviewUseCase"
    }
}
