/*
 * Loads the product list through ShowcasePresenter and renders the results it reports back through
 * the ShowcaseContract.View callbacks. Each list request carries three pieces of state held here:
 * query, the shared GenericFilterManager filters and orderBy. Each change made to one of them on
 * this screen calls loadProducts again. The ordering options offered come from the sortables of
 * the last result. The companion's static handlers apply a chosen order, cleared filters and the
 * refine screen's result code.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityShowcaseBinding
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.domian.model.OrderViewModel
import com.cysario.appcea.domian.model.ProductSortData
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.refinar.RefinarActivity
import com.cysario.appcea.ui.adapter.FilterTagShowcaseAdapter
import com.cysario.appcea.ui.adapter.OrderByAdapter
import com.cysario.appcea.ui.adapter.SubcategoriesAdapter
import com.cysario.appcea.ui.adapter.showcase.ProductsListAdapter
import com.cysario.appcea.util.IntentConstants
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * The legacy product list: the products of a category, department or search query in a two-column
 * grid, with ordering, the filter screen (RefinarActivity), subcategories and wishlist hearts. A
 * product opens the product page.
 */
class ShowcaseActivity : CAActivity(), ShowcaseContract.View {

    /**
     * Created on first use, on the main thread only; setContentView in onCreate touches it first.
     */
    private val binding: ActivityShowcaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShowcaseBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use and given this activity twice.
     */
    val presenter: ShowcaseContract.Presenter by lazy(LazyThreadSafetyMode.NONE) {
        ShowcasePresenter(this, this)
    }
    val ceaPayUtils: CeaPayUtils by inject()
    private val migrationAssistant: MigrationAssistant by inject()

    /** The heart of the product whose wishlist request is running; reset when login is dismissed. */
    var vWishlist: View? = null

    /**
     * Category and department come from the launching intent, and either may be null.
     */
    private var categoryViewModel: CategoryViewModel? = null
    private var departmentViewModel: DepartmentViewModel? = null
    /**
     * Search text sent with every product request; it is replaced when a subcategory is chosen.
     */
    private var query: String? = null
    /**
     * Sort value of the chosen order; it stays empty until one is picked.
     */
    private var orderBy: String = ""
    /**
     * Options from the last successful load, turned into OrderViewModels.
     */
    private var orders: List<OrderViewModel> = emptyList()
    /**
     * Reads the shared instance on each access. Its filters outlive this screen, which is why
     * onCreate clears them.
     */
    private val filterManager: GenericFilterManager get() = GenericFilterManager.instance
    private val productsAdapter = ProductsListAdapter(ArrayList())
    private val subcategoriesAdapter = SubcategoriesAdapter(object : SubcategoriesAdapter.OnSubcategorySelected {
        override fun onSubcategorySelected(subcategorySelected: CategoryViewModel) {
            // A subcategory swaps the query but keeps the current filters and order.
            query = subcategorySelected.querySearch
            loadProducts()
        }
    })
    private val filterTagAdapter = FilterTagShowcaseAdapter(ArrayList(), object : FilterTagShowcaseAdapter.FilterTagShowcaseListener {
        override fun onFilterRemoved(filter: String) {
            // The list reloads from the callback, after the filter has been removed.
            filterManager.removeAll(filter) { loadProducts() }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before the action bar because the toolbar is part of this layout.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarShowcase)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        categoryViewModel = intent.getParcelableExtra(IntentConstants.Showcase.EXTRA_CATEGORY)
        departmentViewModel = intent.getParcelableExtra(IntentConstants.Showcase.EXTRA_DEPARTAMENT)
        // An explicit search string wins over the category's own query.
        query = intent.getStringExtra(IntentConstants.Showcase.EXTRA_SEARCHSTRING)
            ?: categoryViewModel?.querySearch
        // The title is the category name, else the department name, else empty.
        supportActionBar?.title = categoryViewModel?.name ?: departmentViewModel?.name.orEmpty()

        // A new list starts without the filters of the previous one.
        filterManager.clearFilters()

        binding.rvShowcase.layoutManager = ShowcaseStaggeredLayoutManager()
        binding.rvShowcase.adapter = productsAdapter
        productsAdapter.setOnSelectProductListener(object : ProductsListAdapter.OnSelectProductListener {
            override fun onSelectProduct(position: Int, product: ProductsViewModel) {
                // Product ids are passed to the product page as text.
                startActivity(PdpActivity.newIntent(this@ShowcaseActivity, product.productId.toString()))
            }
        })
        productsAdapter.setWishlistListener(object : ProductsListAdapter.WishlistListener {
            override fun onWishlistAddProduct(v: View, product: ProductsViewModel) {
                // The tapped heart is kept so the presenter's result callbacks can set its state.
                vWishlist = v
                presenter.addProductToWishlist(product, AddToWishlistDismissListener(this@ShowcaseActivity))
            }

            override fun onWishlistRemoveProduct(v: View, position: Int, product: ProductsViewModel) {
                vWishlist = v
                presenter.removeProductFromWishlist(product, RemoveFromWishlistDismissListener(this@ShowcaseActivity))
            }
        })

        binding.rvFilterTagsShowcase.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilterTagsShowcase.adapter = filterTagAdapter
        filterTagAdapter.setOnClearListener(ShowcaseCallbacks(this))

        binding.recyclerViewShowcaseSubcategories.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewShowcaseSubcategories.adapter = subcategoriesAdapter

        binding.rcShowcaseOrderBy.layoutManager = LinearLayoutManager(this)
        // Tapping the panel closes it without picking an order.
        binding.rlShowcaseOrderBy.setOnClickListener { handleClickClose() }
        binding.btnShowcaseOrder.setOnClickListener { showOrders() }
        binding.btnShowcaseFilter.setOnClickListener { openFilters() }
        binding.fabBag.setOnClickListener { IntentUtils.openCart(this) }

        // Subcategories are requested only when the screen was opened with a category.
        categoryViewModel?.let { presenter.loadSubcategories(it) }
        loadProducts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_showcase, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_heart -> {
                migrationAssistant.startWishList(this)
                true
            }
            R.id.action_ceapay -> {
                // Runs in lifecycleScope, so the call is cancelled when the activity is destroyed.
                lifecycleScope.launch { clickButtonThree(this@ShowcaseActivity) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadProducts() {
        presenter.loadProducts(query, filterManager, orderBy)
    }

    private fun openFilters() {
        val intent = Intent(this, RefinarActivity::class.java).apply {
            // Without a category, the current query is wrapped in a CategoryViewModel, so the
            // refine screen always receives a search.
            putExtra(IntentConstants.Refinar.EXTRA_QUERY_SEARCH, (categoryViewModel ?: CategoryViewModel.fromQuery(query)) as Parcelable)
            putExtra(IntentConstants.Refinar.EXTRA_DEPARTMENT_NAME, departmentViewModel?.name)
            putExtra(IntentConstants.Refinar.EXTRA_DEPARTMENT_CODE, departmentViewModel?.querySearchItem)
            // The screen title is passed along as the refine screen's title.
            putExtra(IntentConstants.Refinar.EXTRA_TITLE, supportActionBar?.title?.toString())
        }
        startActivityForResult(intent, ShowcaseCallbacks(this))
    }

    private fun showOrders() {
        // Before the first successful load there are no orders, and the button does nothing.
        if (orders.isEmpty()) return
        val adapter = OrderByAdapter(orders)
        adapter.setOnSelectOrderListener(ShowcaseCallbacks(this))
        binding.rcShowcaseOrderBy.adapter = adapter
        binding.rlShowcaseOrderBy.visibility = View.VISIBLE
    }

    /** Closes the ordering panel. */
    fun handleClickClose() {
        binding.rlShowcaseOrderBy.visibility = View.GONE
    }

    private fun updateFilterTags() {
        // Tags are rebuilt from the manager after each load, so removed or cleared filters
        // disappear.
        val tags = filterManager.generateListFilterString()
        filterTagAdapter.filters.clear()
        filterTagAdapter.filters.addAll(tags)
        filterTagAdapter.notifyDataSetChanged()
        binding.rvFilterTagsShowcase.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun loadProductsSuccess(result: List<ProductsViewModel>, total: Int, sortables: List<ProductSortData>) {
        // Orders are rebuilt from the sortables of each load.
        orders = OrderViewModel.generateList(sortables)
        productsAdapter.list = result
        productsAdapter.notifyDataSetChanged()
        // Shows the total passed in by the presenter, not the size of result.
        binding.txtShowcaseQuantityFound.text = total.toString()
        // An empty result swaps the grid for the no-items view.
        binding.noItemQuery.root.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
        binding.rvShowcase.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        updateFilterTags()
        // The wishlist is fetched only for logged-in users, and only after products arrive, so the
        // hearts refresh on the loaded list.
        if (SessionManager.getInstance(this).isLoggedIn) presenter.loadWishlist()
    }

    override fun loadProductsFailure(result: String?) {
        showErrorMessage(result)
    }

    override fun loadWishlistSuccess(result: Wishlist?) {
        productsAdapter.refreshWishlist()
    }

    override fun loadWishlistFailure(result: String?) {
        showErrorMessage(result)
    }

    /**
     * Success and failure both set the heart explicitly: a failed add leaves it unselected and a
     * failed remove leaves it selected.
     */
    override fun addProductToWishlistSuccess(productDetail: ProductsViewModel) {
        vWishlist?.isSelected = true
    }

    override fun addProductToWishlistFailure(message: String?) {
        vWishlist?.isSelected = false
        showErrorMessage(message)
    }

    override fun removeProductFromWishlistSuccess() {
        vWishlist?.isSelected = false
    }

    override fun removeProductFromWishlistFailure(message: String?) {
        vWishlist?.isSelected = true
        showErrorMessage(message)
    }

    override fun loadSubcategoriesSuccess(subcategories: List<CategoryViewModel>) {
        subcategoriesAdapter.itemsList = subcategories
        subcategoriesAdapter.notifyDataSetChanged()
        binding.recyclerViewShowcaseSubcategories.visibility =
            if (subcategories.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun loadSubcategoriesFailure(result: String?) {
        // A failure hides the row without showing a message.
        binding.recyclerViewShowcaseSubcategories.visibility = View.GONE
    }

    companion object {
        /** The refine screen ends with this code once filters are applied. */
        private const val RESULT_FILTERS_APPLIED = 147

        /**
         * Resolved from Koin on first access and shared by all instances.
         */
        val firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider by lazy {
            KoinJavaComponent.get(FirebaseRemoteConfigProvider::class.java)
        }

        fun createIntent(
            context: Context,
            categoryViewModel: CategoryViewModel?,
            departmentViewModel: DepartmentViewModel?,
            fromWhere: String? = null,
            bannerName: String? = null
        ): Intent = Intent(context, ShowcaseActivity::class.java).apply {
            // The cast picks the Parcelable overload of putExtra.
            putExtra(IntentConstants.Showcase.EXTRA_CATEGORY, categoryViewModel as Parcelable?)
            putExtra(IntentConstants.Showcase.EXTRA_DEPARTAMENT, departmentViewModel)
            putExtra(EXTRA_FROM_WHERE, fromWhere)
            putExtra(EXTRA_BANNER_NAME, bannerName)
        }

        /**
         * Search without a category: the query goes into EXTRA_SEARCHSTRING, which onCreate
         * prefers.
         */
        fun createIntent(context: Context, query: String, departmentViewModel: DepartmentViewModel?): Intent =
            createIntent(context, null, departmentViewModel).apply {
                putExtra(IntentConstants.Showcase.EXTRA_SEARCHSTRING, query)
            }

        /**
         * Category plus an optional query; a null query leaves the category's querySearch in use.
         */
        fun createIntent(
            context: Context,
            categoryViewModel: CategoryViewModel?,
            query: String?,
            fromWhere: String?
        ): Intent = createIntent(context, categoryViewModel, null as DepartmentViewModel?, fromWhere).apply {
            putExtra(IntentConstants.Showcase.EXTRA_SEARCHSTRING, query)
        }

        @JvmStatic
        fun selectOrder(activity: ShowcaseActivity, index: Int?) {
            // A null or out-of-range index leaves both the order and the list unchanged.
            val order = index?.let { activity.orders.getOrNull(it) } ?: return
            // A null order value sorts with an empty string, the same as the default.
            activity.orderBy = order.value.orEmpty()
            activity.handleClickClose()
            activity.loadProducts()
        }

        @JvmStatic
        fun clearFilters(activity: ShowcaseActivity) {
            // Clears all filters and reloads, keeping the query and the order.
            activity.filterManager.clearFilters()
            activity.loadProducts()
        }

        @JvmStatic
        fun handleResult(activity: ShowcaseActivity, resultCode: Int, data: Intent?) {
            // Any other result code leaves the list as it was.
            if (resultCode == RESULT_FILTERS_APPLIED) {
                activity.loadProducts()
            }
        }

        /**
         * Private keys, written only by createIntent.
         */
        private const val EXTRA_FROM_WHERE = "extra_from_where"
        private const val EXTRA_BANNER_NAME = "extra_banner_name"
    }
}
