/*
 * Feeds each PagingData emitted by the flow into the activity's products adapter, inside a
 * coroutine launched in the receiver scope, then scrolls the list to the top and refreshes it.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.PagingData
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CoroutineScope.collectProducts(flow: Flow<PagingData<Product>>, activity: ShowcaseActivityNew) {
    launch {
        // collectLatest cancels the block for an older emission if a newer one arrives while it is
        // still running.
        flow.collectLatest { pagingData ->
            activity.productsAdapter.submitData(pagingData)
            // The scroll and refresh are posted to the RecyclerView 1 ms later rather than run
            // here.
            activity.binding.rvShowcase.postDelayed({
                activity.binding.rvShowcase.scrollToPosition(0)
                activity.productsAdapter.refresh()
            }, 1L)

        }
    }
}
