/*
 * Drives a shop menu screen, with loadData using the navigation arguments to choose one of three
 * paths: menus already passed in, a subcategory fetch for one department, or the department list.
 * Fetches run in viewModelScope through ShopRepository. Each DataResult goes to a handler that
 * stores the raw data in its own LiveData and sends a mapped ShopMenu to menus. Through all of
 * this, changeUiStatus moves between LOADING, SUCCESS and ERROR.
 */
package com.cysario.appcea.refactoring.feature.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success

import com.cysario.appcea.refactoring.feature.card.CardBaseViewModel
import com.cysario.appcea.refactoring.feature.shop.api.ShopRepository
import com.cysario.appcea.refactoring.feature.shop.data.CategoriesResponse
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenu
import com.cysario.appcea.util.TrackingError

import kotlinx.coroutines.launch

class ShopListViewModel(
    private val repository: ShopRepository,
    private val args: ShopListFragmentArgs,
) : CardBaseViewModel() {
    /**
     * Every successful path writes this through setSuccess, while the two response LiveData keep
     * the unmapped server data.
     */
    private val _menus = MutableLiveData<ShopMenu>()
    private val _departmentResponse = MutableLiveData<List<DepartmentMenuItemData>>()
    private val _categoriesResponse = MutableLiveData<CategoriesResponse>()

    private fun handleCategoriesResponse(response: DataResult<CategoriesResponse>) {
        when (response) {
            is Success -> {
                this._categoriesResponse.value = response.data

                val menus = response.data.menus
                // The check holds only for a non-null, non-empty list, since null gives null ==
                // false, which is false. For the department type, or with no menus,
                // categoriesResponse is still updated but no status change happens here.
                if (menus?.isEmpty() == false && args.type != "department") {
                    setSuccess(ShopMenu.map(response.data))
                }
            }

            is Error -> {
                setError(
                    response.exception,
                    response.message
                )
            }
            is Loading -> Unit
        }
    }

    private fun handleDepartmentsResponse(
        response: DataResult<List<DepartmentMenuItemData>>,
    ) {
        when (response) {
            is Success -> {
                this._departmentResponse.value = response.data

                // Departments are mapped and published without any emptiness or type check.
                setSuccess(ShopMenu.map(response.data))
            }

            is Error -> {
                setError(
                    response.exception,
                    response.message
                )
            }
            is Loading -> Unit
        }
    }

    /**
     * A non-null exception is sent to TrackingError before the status becomes ERROR, and a null
     * one only changes the status.
     */
    private fun setError(exception: Throwable?, errorText: String?) {
        exception?.let {
            TrackingError.send(it)
        }
        changeUiStatus(RequestStatus.ERROR)
    }

    private fun showCategory() {
        // Menus passed in the arguments are shown with no network call, and categories for
        // args.departmentName are fetched only when they are null.
        args.menus?.let { setSuccess(it) } ?: run {
            getCategoriesList(args.departmentName)
        }
    }

    fun getCategoriesList(departmentName: String) {
        changeUiStatus(RequestStatus.LOADING)
        // viewModelScope runs on the main thread, so the handlers can assign LiveData.value
        // directly once the suspend call returns.
        viewModelScope.launch {
            val response = repository.getSubcategories(departmentName)
            handleCategoriesResponse(response)
        }
    }

    val categoriesResponse: LiveData<CategoriesResponse>
        get() = _categoriesResponse

    fun getDeparmentsList() {
        changeUiStatus(RequestStatus.LOADING)
        viewModelScope.launch {
            val response = repository.getDepartments()
            handleDepartmentsResponse(response)
        }
    }

    val departmentResponse: LiveData<List<DepartmentMenuItemData>>
        get() = _departmentResponse

    val menus: LiveData<ShopMenu>
        get() = _menus

    fun loadData() {
        // Type strings match exactly, so any other value, including one in a different case, ends
        // in ERROR without a request.
        when (args.type) {
            "category" -> showCategory()
            "subCategory" -> showCategory()
            "department" -> getDeparmentsList()
            else -> changeUiStatus(RequestStatus.ERROR)
        }
    }

    /**
     * This is public, so callers can push a ShopMenu too, and a null menu still marks the status
     * SUCCESS.
     */
    fun setSuccess(
        menus: ShopMenu?,
    ) {
        this._menus.value = menus
        changeUiStatus(RequestStatus.SUCCESS)
    }
}
