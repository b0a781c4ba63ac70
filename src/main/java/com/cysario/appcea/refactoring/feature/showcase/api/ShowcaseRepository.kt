/*
 * Supplies the paged product flow behind ShowcaseDataContract by wrapping ShowcasePagingSource in
 * a Pager with a fixed page size. The API key and session id are read once, when the repository is
 * built, and shared by every source it creates.
 */
package com.cysario.appcea.refactoring.feature.showcase.api

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import br.com.pelnenia.core.remoteConfig.model.FeatureSearch

import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.ResponseShowcase
import com.cysario.appcea.refactoring.feature.showcase.model.Sort
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.util.SessionManager

import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class ShowcaseRepository(
    private val service: ShowcaseService,
    featureSearch: FeatureSearch?,
    sessionManager: SessionManager
) : ShowcaseDataContract {
    /**
     * Empty when the remote search feature or its settings are missing.
     */
    private val apiKey: String =
        featureSearch?.settings?.apiKey ?: ""
    /**
     * Empty when the session manager has no session id.
     */
    private val sessionId: String = sessionManager.getSessionId() ?: ""

    override fun getPagingProduct(
        query: String,
        filters: List<Filter>,
        responseListener: (ResponseShowcase) -> Unit,
        wishList: Wishlist?,
        sort: Sort?,
        cookie: String?,
        dataOrigin: DataOrigin,
        promoterCode: String,
        isVtex: Boolean
    ): Flow<PagingData<Product>> {
        // The factory builds a new paging source each time the Pager needs one, such as after
        // invalidation, reusing the same arguments. The source requests PAGE_SIZE items per call
        // whatever load size the Pager asks for, so initialLoadSize is kept at one page. The next
        // load is triggered once 10 items remain ahead of the visible position.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                prefetchDistance = 10,
                initialLoadSize = 1 * PAGE_SIZE
            ),
            pagingSourceFactory = {
                ShowcasePagingSource(
                    service = service,
                    apiKey = apiKey,
                    cookie = cookie,
                    query = query,
                    filters = filters,
                    sessionId = sessionId,
                    responseListener = responseListener,
                    pageSize = PAGE_SIZE,
                    wishList = wishList,
                    sort = sort,
                    dataOrigin = dataOrigin,
                    promoterCode = promoterCode,
                    isVtex = isVtex
                )
            }
        ).flow
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
