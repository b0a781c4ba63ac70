/*
 * Builds the department and category view models that the shop list screen uses, choosing a source
 * by the navigation type string in the screen arguments ("department", "category" or
 * "subCategory"). getDepartmentModel and getCategoryModel are the entry points. They match the
 * tapped menu item to server menu data by name, then hand the field copying to
 * getDepartmentViewModel, getCategoryViewModel and the recursive getSubcategoriesList. Nothing is
 * cached, so every call works only from its arguments.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.refactoring.feature.shop.ShopListFragmentArgs
import com.cysario.appcea.refactoring.feature.shop.data.CategoriesResponse
import com.cysario.appcea.refactoring.feature.shop.data.CategoryMenuData
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData

class ShowcaseParam {

    companion object{

        fun getDepartmentModel(
            safeArgs: ShopListFragmentArgs,
            menu: ShopMenuItem,
            departmentValue: List<DepartmentMenuItemData>?,
            value: CategoriesResponse?
        ): DepartmentViewModel {

            val model: DepartmentViewModel

            when (safeArgs.type) {
                "department"->{
                    // Matches on departmentName, not name. first throws NoSuchElementException
                    // when a non-null list has no entry for the menu, while a null list gives a
                    // null entry and a model whose copied fields are all null.
                    val dataDepartment = departmentValue?.first{ it.departmentName == menu.name }

                    model = getDepartmentViewModel(
                        type = safeArgs.type,
                        dataDepartment = dataDepartment,
                        categoriesData = value,
                        menu = menu)
                }
                "category" ->{
                    // Reuses the department already in the arguments and only swaps in the query
                    // of the category menu with the same name.
                    model = getDepartmentViewModel(
                        safeArgs.type,
                        menu,
                        safeArgs = safeArgs.department,
                        categoriesData = value)
                }
                else -> {
                    // Any other type keeps the passed department, falling back to the default one.
                    model = safeArgs.department ?: DepartmentViewModel.defaultDepartment()
                }
            }
            return model
        }
        fun getDepartmentViewModel(
            type: String,
            menu: ShopMenuItem? = null,
            dataDepartment: DepartmentMenuItemData? = null,
            safeArgs: DepartmentViewModel? = null,
            categoriesData: CategoriesResponse? = null
        ): DepartmentViewModel{

            // Starts from the default department, so a type other than the two handled below
            // returns it unchanged.
            var model = DepartmentViewModel.defaultDepartment()

            when(type){
                "department" -> {
                    model.id = dataDepartment?.id
                    model.name = dataDepartment?.name
                    model.departmentName = dataDepartment?.departmentName
                    model.querySearchItem = dataDepartment?.query
                    model.hasCategories = dataDepartment?.hasCategories
                    model.colorStart = dataDepartment?.colorstart
                    model.colorEnd = dataDepartment?.colorend ?: null
                }

                "category" -> {
                    // Throws NoSuchElementException if menus is non-null but holds no entry named
                    // like the menu; a null menus leaves data null, so the query is set to null.
                    val data = categoriesData?.menus?.first { it?.name == menu?.name }

                    // This assigns the very object the caller passed, so setting querySearchItem
                    // below also changes the caller's department.
                    model = safeArgs ?: DepartmentViewModel.defaultDepartment()
                    model.querySearchItem = data?.query
                }
            }
            return model
        }

        fun getCategoryModel(
            safeArgs: ShopListFragmentArgs,
            menu: ShopMenuItem,
            value: CategoriesResponse?
        ): CategoryViewModel {
            // For sub-categories the result comes from the arguments' own tree: the child whose
            // name equals the menu name, or the argument itself when it has no children. That
            // fallback requires subCategory to be non-null, and a non-empty child list without a
            // match throws.
            if (safeArgs.type == "subCategory") {
                var model: CategoryViewModel? = null
                val category = safeArgs.subCategory?.subCategories?.takeIf { it.isNotEmpty() }
                if (category != null) {
                    model = category.first { it.name == menu.name }
                }
                return model ?: safeArgs.subCategory!!
            }
            return getCategoryViewModel(safeArgs.type, menu, value)
        }

        /**
         * Converts menu data into category view models depth-first, recursing into each entry's
         * nested menus. An entry without nested menus gets an empty list, unlike the top level in
         * getCategoryViewModel, which leaves it null.
         */
        private fun getSubcategoriesList(menus: List<CategoryMenuData>): ArrayList<CategoryViewModel> {
            val list = ArrayList<CategoryViewModel>()
            menus.forEach {
                val genericCategory = CategoryViewModel()
                // A null id becomes 0.
                genericCategory.id = it.id?.toLong() ?: 0L
                genericCategory.querySearch = it.query
                genericCategory.filterMap = it.filterMap
                genericCategory.filter = it.filter
                genericCategory.name = it.name
                genericCategory.subCategories = it.menus?.takeIf {  it.isNotEmpty() }
                    ?.let { getSubcategoriesList(it) }
                    ?: arrayListOf()
                list.add(genericCategory)
            }
            return list
        }

        fun getCategoryViewModel(
            type: String,
            menu: ShopMenuItem,
            value: CategoriesResponse? = null
        ): CategoryViewModel {
            val model = CategoryViewModel()
            // Takes the first menu whose name equals the tapped item's. A null or empty list gives
            // null, but a non-empty list without a match throws NoSuchElementException.
            val data = value?.menus?.takeIf { it.isNotEmpty() }?.first { it?.name == menu.name }

            when (type) {
                "category" -> {
                    // Without matching data the name and query fall back to the menu item's own
                    // name and link, so a menu with no server entry still searches by its link.
                    model.name = data?.name ?: menu.name
                    model.filter = data?.filter ?: null
                    model.filterMap = data?.filterMap ?: null
                    model.querySearch = data?.query ?: menu.link
                    model.subCategories = data?.menus?.takeIf { it.isNotEmpty() }
                        ?.let { getSubcategoriesList(it) }
                }
                "subCategory" -> {

                }
            }
            return model
        }
    }
}
