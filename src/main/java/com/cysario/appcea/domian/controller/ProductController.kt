/*
 * Builds and queues Volley requests against a catalog API for three things: a filtered product
 * listing, the subcategories for a CategoryViewModel, and a single product detail. Each public
 * fetch method assembles a URL from its inputs and wraps a JsonObjectRequest or JsonArrayRequest.
 * The wrapper's overrides pass raw responses and errors to the inherited tracking hooks and supply
 * headers. The request is then tagged and added to the queue from VolleySingleton. Listener
 * factories in the companion object turn the JSON into models with Gson or CategoryViewModel and
 * report through the caller's ServerCallback, while makeErrorListener handles transport failures.
 * A non-empty "message" field in an object body is treated as a server error rather than data.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import android.net.Uri
import br.com.pelnenia.blackjack.ceapay.core.extensions.toArrayList
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.ProductSortData
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.detail.ProductDetail
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.ui.activity.detailProduct.detail.ApiErrorEnum
import com.cysario.appcea.ui.activity.detailProduct.detail.DetailProductUnknownException
import com.cysario.appcea.ui.activity.detailProduct.detail.ProductDetailExceptionCallback
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import kotlin.jvm.JvmOverloads
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

/**
 * Koin injects session, featureToggle and regionToggle lazily on first access through
 * KoinComponent; getProducts reads session and regionToggle each time it builds a URL.
 */
class ProductController : CAController(), KoinComponent {

    /**
     * Subcategory and detail requests share this tag, while listing requests carry tagListProduct,
     * so both tags must be cancelled to stop every request started here.
     */
    private val tagProduct = "Product"
    private val tagListProduct = "ListProduct"

    val session: SessionManager by inject()
    val featureToggle: FeatureToggle by inject()
    internal val regionToggle: RegionToggle by inject()

    override fun cancelAllRequests() {
        destroyProductRequests()
    }

    fun destroyProductRequests() {
        // The safe call makes cancellation do nothing when the application's volley instance is
        // null.
        CeAApplication.instance.volley?.cancelPendingRequests(tagListProduct)
        CeAApplication.instance.volley?.cancelPendingRequests(tagProduct)
    }

    /**
     * Método para retornar do servidor a listagem de produtos de acordo com o filtro selecionado
     * @param querySearch Query realizada pelo usuário
     * @param filter Listagem de realizadas pelo usuário salva localmente
     * @param callback Resposta do Servidor para a interação com a activity // fragment
     * @param orderBy Ordenar a listagem
     * @param context Context da Activity // Fragment para a troca de dados com o volley
     */
    fun getProducts(
        context: Context, querySearch: String?,
        filter: GenericFilterManager, callback: ServerCallback.BackListProducts,
        orderBy: String
    ) {

        // The listing uses the v3 catalog path, and each query parameter below is added only when
        // its input has a value, so an empty filter with no search yields the bare path.
        val uri = Uri.parse("https://mobile.store-api.example").buildUpon()
            .appendPath("b2c-ecommerce").appendPath("api").appendPath("v3")
            .appendPath("_catalog").appendPath("_products")


        // The value "recommended" stands for default ordering and is never sent;
        // handleProductsResponse offers that same value as a sort option when a search starts with
        // "O=".
        if (orderBy.isNotEmpty() && orderBy != "recommended") {
            uri.appendQueryParameter("orderBy", orderBy)
        }

        if (filter.selectedFilterItems.isNotEmpty()) {
            uri.appendQueryParameter("filters", filter.selectedFilterItemsIds())
        }

        if (filter.selectedPrices.isNotEmpty()) {
            uri.appendQueryParameter("prices", filter.selectedPricesIds())
        }

        // Either a selected category or a selected department is enough to add the categories
        // parameter.
        if (filter.selectedCategory != null || filter.selectedDepartment != null) {
            uri.appendQueryParameter("categories", filter.selectedCategoriesIds())
        }

        // A filter search string wins over querySearch: with both set, only "text" is sent and
        // querySearch is left out of the URL, though it still reaches the response handler.
        if(filter.searchString != null){
            uri.appendQueryParameter("text", filter.searchString)
        }else if (querySearch != null) {
            uri.appendQueryParameter("vtexSearch", querySearch)
        }

        // The cep parameter is added only when the region toggle's vtexEnable is on and the
        // session holds a non-empty regionCep.
        if (regionToggle.vtexEnable && !session.regionCep.isNullOrEmpty())  {
            uri.appendQueryParameter("cep", session.regionCep)
        }

        val finalUri = uri.build()

        // A null request body makes this a GET; parsed bodies go to handleProductsResponse and
        // failures to makeErrorListener along with the final URL.
        val requestServer = object : JsonObjectRequest(
            finalUri.toString(),
            null,
            handleProductsResponse(querySearch, callback),
            makeErrorListener(context, finalUri.toString(), callback)
        ) {

            // Both parse overrides call the controller's tracking hooks first and then return the
            // default result, so the parsing itself is unchanged.
            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                this@ProductController.trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                this@ProductController.trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }

            // The common headers are kept when they come back as a HashMap, otherwise an empty
            // HashMap is used; paging is then added, with a null value sent as an empty string.
            override fun getHeaders(): MutableMap<String, String> {
                val headers =
                    this@ProductController.getCommonHeadersController(context) as? HashMap<String, String>
                        ?: HashMap()
                headers["paging"] = filter.paging.orEmpty()
                return headers
            }


            // Null orderBy and map values become empty strings, so both keys are always present.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["orderBy"] = filter.selectedOrderBy.orEmpty()
                params["map"] = filter.map.orEmpty()
                return params
            }
        }

        requestServer.tag = tagListProduct
        VolleySingleton.getInstance(context).addToRequestQueue(requestServer)
    }

    /**
     * Método para retornar do servidor a listagem de categorias de acordo com o termo passado
     * @param context Context da Activity // Fragment para a troca de dados com o volley
     * @param categoryViewModel CategoryViewModel que pode ter um dos três tipos: Department, Category e Subcategory
     * @param callback Resposta do Servidor para a interação com a activity // fragment
     */
    fun getSubCategories(
        context: Context, categoryViewModel: CategoryViewModel?,
        callback: ServerCallback.BackSubcategoriesList
    ) {
        // A null view model fails at once through onFailure and queues no request.
        if (categoryViewModel == null) {
            callback.onFailure("Invalid categoryViewModel object")
            return
        }

        // Subcategories use the v1 path, and query, filter and filterMap are taken straight from
        // the view model.
        val uri = Uri.parse("https://mobile.store-api.example").buildUpon()
            .appendPath("b2c-ecommerce").appendPath("api").appendPath("v1")
            .appendPath("_catalog").appendPath("_subcategoriesByQuery")
            .appendQueryParameter("query", categoryViewModel.querySearch)
            .appendQueryParameter("filter", categoryViewModel.filter)
            .appendQueryParameter("filterMap", categoryViewModel.filterMap).build()

        // The response handler also receives this controller so it can log parse failures.
        val request = object : JsonArrayRequest(
            uri.toString(),
            handleSubCategoriesResponse(callback, this),
            makeErrorListener(context, uri.toString(), callback)
        ) {

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                this@ProductController.trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONArray> {
                this@ProductController.trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }

            // Only the common headers are sent here, with no paging header.
            override fun getHeaders(): Map<String, String> = this@ProductController.getCommonHeadersController(context)

        }

        // This shares tagProduct with detail requests, so cancelling that tag stops both kinds.
        request.tag = tagProduct
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }

    /**
     * Overloaded method with custom headers
     * @param context Context da Activity // Fragment para a troca de dados com o volley
     * @param productKey URI do produto selecionado
     * @param sku SKU do item selecionado, caso o usuario venha do carrinho
     * @param callback Resposta do Servidor para a interação com a activity // fragment
     * @param additionalHeaders: Optional extra headers added to the common ones
     * @param throwCallback: Optional callback for throwing throwable errors
     */

    @JvmOverloads
    fun getProduct(
        context: Context,
        productKey: String?,
        sku: String?,
        callback: ServerCallback.BackProductDetail,
        additionalHeaders: HashMap<String, String>?,
        throwCallback: ProductDetailExceptionCallback? = null
    ) {
        // The first match wins: a non-empty sku gives ceaId, a key that parses as an Int gives id,
        // and any other key gives an encoded uri. For example, productKey "123" gives "id=123",
        // "99999999999" is past Int range and gives "uri=99999999999", and "/a/p" gives
        // "uri=%2Fa%2Fp". With no sku and a null key, the URL ends in a bare "?".
        val param = when {
            sku?.isNotEmpty() == true -> "ceaId=$sku"
            productKey?.toIntOrNull() != null -> "id=$productKey"
            productKey != null -> "uri=${Uri.encode(productKey)}"
            else -> ""
        }
        val url =
            "https://mobile.store-api.example/b2c-ecommerce/api/v3/_catalog/_product?$param"

        // @JvmOverloads lets Java callers omit throwCallback; the listener forwards it so that
        // unknown-error bodies can be routed to it.
        val productRequest = object : JsonObjectRequest(url, null,
                handleProductDetailResponse(this, callback, throwCallback),
                makeErrorListener(context, url, callback)) {

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                this@ProductController.trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                this@ProductController.trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }

            // Extra headers are copied over the common ones, so an extra header with the same name
            // replaces the common value.
            override fun getHeaders(): Map<String, String> {
                val headers = this@ProductController.getCommonHeadersController(context).toMutableMap()

                additionalHeaders?.let {
                    headers.putAll(it)
                }

                return headers
            }
        }

        productRequest.tag = this@ProductController.tagProduct
        VolleySingleton.getInstance(context).addToRequestQueue(productRequest)
    }

    /**
     * Método para tratar a resposta do detalhe do produto e repassar a exception recebida do serviço para dar feedback ao usuário.
     */
    @Throws(JSONException::class)
    private fun onGetProductDetail(
        response: JSONObject,
        callback: ServerCallback.BackProductDetail,
        throwCallback: ProductDetailExceptionCallback?,
    ) {
        // When no error message is present, the whole object is serialised back to text and mapped
        // to ProductDetail by Gson; a body that does not fit throws JsonSyntaxException, which the
        // listener reports through onFailure.
        with(response) {
            // A non-empty "message" marks an error body. "code" is read with getString, so a
            // missing code throws JSONException, which the handler passes to onFailure.
            if (!isNull("message") && getString("message").isNotEmpty()) {
                val message = getString("message")
                val code = getString("code")
                // The unknown-error code goes to throwCallback only when one was supplied; any
                // other code, or a missing throwCallback, reports the message through onFailure
                // instead.
                if (!code.isNullOrEmpty() && code == ApiErrorEnum.UNKNOWN_ERROR.id && throwCallback != null) {
                    throwCallback.onThrow(DetailProductUnknownException(message))
                } else {
                    callback.onFailure(message)
                }
            } else {
                val gson = Gson()
                val productDetail = gson.fromJson(toString(), ProductDetail::class.java)
                callback.onSuccess(productDetail)
            }
        }
    }

    companion object {

        /**
         * This tag is used for the debug logs written by handleProductsResponse.
         */
        private const val TAG_LOG = "ProductController"

        @JvmStatic
        private fun handleProductDetailResponse(
            productController: ProductController,
            callback: ServerCallback.BackProductDetail,
            productDetailExceptionCallback: ProductDetailExceptionCallback?,
        ): Response.Listener<JSONObject> {
            // Parse exceptions are logged and passed to onFailure. DetailProductUnknownException
            // is only logged.
            return Response.Listener { response: JSONObject ->
                try {
                    productController.onGetProductDetail(response, callback, productDetailExceptionCallback)
                } catch (je: JSONException) {
                    productController.logExceptionToAnalytics(je)
                    callback.onFailure(je.localizedMessage)
                } catch (de: DetailProductUnknownException) {
                    productController.logExceptionToAnalytics(de)
                } catch (ie: JsonSyntaxException) {
                    productController.logExceptionToAnalytics(ie)
                    callback.onFailure(ie.localizedMessage)
                }
            }
        }

        @JvmStatic
        private fun handleProductsResponse(querySearch: String?, products: ServerCallback.BackListProducts): Response.Listener<JSONObject> {
            // A non-empty message is reported as a failure; otherwise each element of "products"
            // becomes a ProductsViewModel through Gson, kept in array order.
            return Response.Listener { response: JSONObject ->
                try {
                    val productArrayList: ArrayList<ProductsViewModel>
                    val filterArrayList: ArrayList<ProductSortData>
                    if (!response.isNull("message") && !response.getString("message").isEmpty()) {
                        products.onFailure(response.getString("message"))
                    } else {
                        val gson = Gson()
                        productArrayList = ArrayList()
                        var counter = 0
                        // A missing "products" array throws JSONException, which is logged and
                        // passed to onFailure.
                        while (counter < response.getJSONArray("products").length()) {
                            // The list is fully built before onSuccess, so one bad element fails
                            // the whole response and no partial list is delivered.
                            productArrayList.add(gson.fromJson(response.getJSONArray("products").getJSONObject(counter).toString(), ProductsViewModel::class.java))
                            counter++
                        }
                        // Without a sortables field, success carries an empty sort list. With one,
                        // that list is mapped like the products, and when querySearch starts with
                        // "O=" a ("RECOMENDADOS", "recommended") entry is put first, so three
                        // sortables are reported as four.
                        var sortablesReturn = ArrayList<ProductSortData>()
                        if (!response.isNull("sortables")) {
                            filterArrayList = ArrayList()
                            var sortableIndex = 0
                            while (sortableIndex < response.getJSONArray("sortables").length()) {
                                filterArrayList.add(gson.fromJson(response.getJSONArray("sortables").getJSONObject(sortableIndex).toString(), ProductSortData::class.java))
                                sortableIndex++
                            }
                            sortablesReturn = filterArrayList.toArrayList()
                            if (querySearch != null && querySearch.startsWith("O=")) {
                                sortablesReturn.add(0, ProductSortData("RECOMENDADOS", "recommended"))
                            }
                        }
                        // A missing or null total is reported as 0.
                        products.onSuccess(productArrayList, if (!response.isNull("total")) response.getInt("total") else 0, sortablesReturn)
                    }
                } catch (je: JSONException) {
                    TrackingError.send(je)
                    Log.d(TAG_LOG, je.message, je)
                    products.onFailure(je.localizedMessage)
                } catch (ie: JsonSyntaxException) {
                    // A Gson mapping error is logged and reported, but unlike a JSONException it
                    // is not sent to TrackingError.
                    Log.d(TAG_LOG, ie.message, ie)
                    products.onFailure(ie.localizedMessage)
                }
            }
        }

        /**
         * Every array element must be a JSON object; a non-object element throws JSONException, so
         * no list is delivered. An empty array gives onSuccess with an empty list.
         */
        private fun handleSubCategoriesResponse(callback: ServerCallback.BackSubcategoriesList, productController: ProductController): Response.Listener<JSONArray> {
            return Response.Listener { response: JSONArray ->
                try {
                    val returnList: MutableList<JSONObject> = ArrayList()
                    for (i in 0 until response.length()) {
                        returnList.add(response.getJSONObject(i))
                    }
                    // Each object is passed to the CategoryViewModel constructor, and array order
                    // is kept.
                    val categoriesViewModelsList = returnList.map { obj: JSONObject -> CategoryViewModel(obj) }
                    callback.onSuccess(categoriesViewModelsList)
                } catch (e: JSONException) {
                    // As in the list handler, a parse failure here both tracks and notifies the
                    // callback.
                    TrackingError.send(e)
                    callback.onFailure(e.localizedMessage)
                    productController.logExceptionToAnalytics(e)
                }
            }
        }
    }
}
