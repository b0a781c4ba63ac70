package com.cysario.appcea.restruct.ui.qrcode.steps.map

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.cysario.appcea.domian.controller.StoreController
import com.cysario.appcea.domian.model.StoreViewModel
import com.cysario.appcea.restruct.ui.base.BaseQrViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.util.ServerCallback

/**
 * Get address where is locate this company  [fullList]  list off all store for address
 */

class QrMapViewModel(context: Context) : BaseQrViewModel(context) {

    /**
     * Starts empty and is replaced only by a non-empty successful result, so a failed or empty
     * reload keeps the last stores.
     */
    private var fullList: List<StoreViewModel> = emptyList()
    /**
     * Seeded with the empty list, so observers get an empty list at once, before any load
     * finishes.
     */
    private val _listAdress: FlexibleLiveData<List<StoreViewModel>> =
        FlexibleLiveData<List<StoreViewModel>>().apply { value = fullList }

    /**
     * return list of all address where is locate this company
     */
    val allAdress: List<StoreViewModel>
        get() = fullList

    val listAdress: LiveData<List<StoreViewModel>>
        get() = _listAdress

    private var _msgErro: FlexibleLiveData<String> = FlexibleLiveData<String>()
    val msgErro: LiveData<String>
        get() = _msgErro

    companion object {
        const val ERROR_LOAD_LIST = "Erro ao carregar a lista"
    }

    override fun nextClick() {
        control.data
        control.steps
    }

    /**
     * Query to list with all address where is is locate this company  @Params
     *  get list with full address.
     *  [context] activity context is called
     *  [lat] current latitude
     *  [longitude] current longitude
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun setAllAdress(
        context: Context,
        lat: Double,
        longitude: Double,
        state: String,
        city: String,
        neighborhood: String
    ) {

        // Every call starts a new request. Results are not ordered, so the last callback to arrive
        // wins.
        StoreController().getStores(
            context,
            lat,
            longitude,
            0,
            state,
            city,
            neighborhood,
            object : ServerCallback.BackListStore {
                // The server's failure text is dropped. Observers always get the fixed
                // ERROR_LOAD_LIST message.
                override fun onFailure(result: String) {
                    _msgErro.postValue(ERROR_LOAD_LIST)
                }

                // An empty result posts nothing and shows no error, so the screen keeps its
                // previous list.
                override fun onSuccess(result: List<StoreViewModel>) {
                    if (result.isNotEmpty()) {
                        fullList = result
                        // postValue lets this callback run on any thread. Observers receive the
                        // value on the main thread.
                        _listAdress.postValue(fullList)
                    }
                }
            })

    }
}
