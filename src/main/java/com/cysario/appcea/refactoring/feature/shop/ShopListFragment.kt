/*
 * Shows a list of shop menu entries and sends each tapped entry to a landing page, web view,
 * deeper category list or showcase, depending on its link type. ShopListViewModel is built with
 * this screen's navigation arguments and supplies the menus, the category response and the
 * visibility states that the observers apply to the list, shimmer and error views. When an entry
 * is tapped, onItemClick stores department and category models in two fields. The
 * category-response observer reads them again later, after a categories request started from a tap
 * returns. setUp registers the observers and then starts the first load.
 */
package com.cysario.appcea.refactoring.feature.shop

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentShopListBinding
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenu
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenuItem
import com.cysario.appcea.refactoring.feature.shop.domain.ShowcaseParam
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import ela.cea.app.common.util.extension.observe
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShopListFragment : Fragment(R.layout.fragment_shop_list) {

    /**
     * The lambda is evaluated lazily on first access, so the navigation arguments are read only
     * once the fragment has its arguments.
     */
    private val viewModel: ShopListViewModel by viewModel {
        parametersOf(safeArgs)
    }

    private val binding by viewBinding(FragmentShopListBinding::bind)
    /**
     * The adapter lives as long as the fragment instance, not the view. setAdapterList attaches it
     * to the current RecyclerView each time menus arrive, and null items passed to the click
     * callback are ignored.
     */
    private val adapter = ShopAdapter { it?.let { menu -> onItemClick(menu) } }
    private val safeArgs: ShopListFragmentArgs by navArgs()

    /**
     * Stays null until the first tap on an entry with a link. The categoriesResponse observer
     * compares its hasCategories with false, so a null model never takes the department showcase
     * branches.
     */
    private var departmentViewModel: DepartmentViewModel? = null
    private var categoryViewModel: CategoryViewModel = CategoryViewModel()

    private fun onItemClick(menu: ShopMenuItem) {
        // Entries with a null or blank link do nothing. Entries with a link always overwrite both
        // models, even when linkType matches none of the cases below.
        if (!menu.link.isNullOrBlank()) {
            departmentViewModel = ShowcaseParam.getDepartmentModel(
                safeArgs,
                menu,
                viewModel.departmentResponse.value,
                viewModel.categoriesResponse.value
            )
            categoryViewModel = ShowcaseParam.getCategoryModel(
                safeArgs,
                menu,
                viewModel.categoriesResponse.value
            )

            when (menu.linkType) {
                "landingPage" -> {
                    val name = menu.landingpageName
                    if (name != null) {

                        val landingPageTitle = menu.name?.uppercase() ?: ""
                        IntentUtils.startLandingPageNavigation(
                            name,
                            landingPageTitle,
                            navController = findNavController()
                        )
                    }
                }
                "webview" -> {

                    activity?.let {
                        IntentUtils.startWebView(
                            it,
                            menu.link ?: "",
                            null,
                            false,
                            true
                        )
                    }

                }
                "categories" -> {
                    // Moves one level deeper: a "department" or any other type opens the next list
                    // as "category", and a "category" opens it as "subCategory".
                    val safeType = if (safeArgs.type != "category") "category" else "subCategory"
                    val directions = ShopListFragmentDirections.actionGoToCategory(
                        type = safeType,
                        departmentName = menu.link ?: "",
                        categoryName = menu.title ?: "",
                        menus = menu.subMenu,
                        department = departmentViewModel,
                        subCategory = categoryViewModel
                    )
                    findNavController().navigate(directions)
                }
                "showcase" -> {

                    // A department without categories first asks the view model for its categories
                    // list and returns. The showcase is then opened by the categoriesResponse
                    // observer when the response arrives. A null hasCategories does not match
                    // false and falls through.
                    if (safeArgs.type == "department" && departmentViewModel?.hasCategories == false) {
                        viewModel.getCategoriesList(departmentViewModel?.departmentName ?: "")
                        return
                    }

                    // A non-empty queryMantis opens ShowcaseActivityNew directly; otherwise the
                    // link is passed to openShowcase.
                    if (!menu.queryMantis.isNullOrEmpty()) {
                        startActivity(
                            ShowcaseActivityNew.newInstance(
                                context = requireContext(),
                                query = menu.queryMantis.orEmpty(),
                                dataOrigin = DataOrigin.MENUS,
                                title = menu.title,
                                department = departmentViewModel?.departmentName,
                                category = categoryViewModel.name
                            )
                        )
                        return
                    }

                    IntentUtils.openShowcase(
                        department = departmentViewModel,
                        category = categoryViewModel,
                        fromWhere = "department",
                        link = menu.link
                    )

                }
            }
        }

    }

    private fun setAdapterList(menus: ShopMenu) {
        // A null item list becomes an empty list, so the adapter is cleared rather than left
        // showing the previous items.
        adapter.setItems(menus.items?.toMutableList() ?: mutableListOf())
        binding.shopRc.adapter = adapter
    }

    private fun setUp() {
        // The retry button on the error view repeats the same load as the initial one.
        binding.shopListError.homeErrorButton.setOnClickListener {
            viewModel.loadData()
        }
        binding.shopListError.homeErrorButton.setText(
            getString(R.string.lp_error_button))

        setupObservable()
        viewModel.loadData()
    }

    private fun setUpHeader() {
        activity?.let {
            // Color.parseColor throws IllegalArgumentException when colorStart is not a recognised
            // color string.
            it.window?.statusBarColor = Color.parseColor(safeArgs.colorStart)
            val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
            // A null or blank categoryName falls back to the fixed "Departamentos" title.
            toolbar?.let { tb ->
                tb.title = safeArgs.categoryName.takeIf { t ->
                    t.isNullOrBlank().not()
                } ?: "Departamentos"

                tb.background = GeneralUtils.getGradientDrawable(
                    Color.parseColor(getString(R.string.color_start_default_department)),
                    Color.parseColor(getString(R.string.color_end_default_department))
                )
                tb.elevation = 3f

            }
        }
    }

    private fun setupObservable() = viewModel.run {
        observe(menus) { menus ->
            menus?.let { setAdapterList(it) }
        }

        observe(categoriesResponse) {
            // Only "department" screens react here. With no menus and hasCategories false, a
            // non-empty queryMantis opens the query showcase. Without a query, a category is built
            // from the response's name, filter and query and opened. Every other department
            // response sets the ERROR status.
            if (
                safeArgs.type == "department" &&
                (it?.menus.isNullOrEmpty() && departmentViewModel?.hasCategories == false) &&
                it?.queryMantis.isNullOrEmpty().not()
            ) {
                startActivity(
                    ShowcaseActivityNew.newInstance(
                        context = requireContext(),
                        query = it?.queryMantis.orEmpty(),
                        dataOrigin = DataOrigin.MENUS
                    )
                )
                return@observe
            } else if (
                safeArgs.type == "department" &&
                (it?.menus.isNullOrEmpty() && departmentViewModel?.hasCategories == false)
            ) {
                val model = CategoryViewModel().apply {
                    name = it?.name
                    filter = it?.filter
                    filterMap = it?.filterMap
                    querySearch = it?.query
                }

                // The status is set to SUCCESS before openShowcase is called.
                changeUiStatus(RequestStatus.SUCCESS)
                IntentUtils.openShowcase(
                    department = departmentViewModel,
                    category = model,
                    fromWhere = "department",
                    link = ""
                )
                return@observe
            }

            if (safeArgs.type == "department") {
                changeUiStatus(RequestStatus.ERROR)
            }
        }

        observe(dataVisibility) {
            // A null value leaves the list's current visibility unchanged.
            it?.let { binding.shopRc.visibility = it }
        }

        observe(loaderVisibility) {
            // A null value hides the shimmer. The error view below follows the same rule.
            binding.vShopShimmer.root.visibility = it ?: View.GONE
        }

        observe(errorVisibility) {
            binding.shopListError.root.visibility = it ?: View.GONE
        }
    }


    /**
     * Runs after onViewCreated, so the binding and the host activity's toolbar are available to
     * the header and setup code.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpHeader()
        setUp()
    }

    private fun trackScreenView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
    }
}
