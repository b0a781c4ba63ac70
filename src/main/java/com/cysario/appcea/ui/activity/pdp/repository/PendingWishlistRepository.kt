/*
 * Keeps a list of product ids in SharedPreferences as one JSON string and exposes it through the
 * Wishlist interface. The init block reads and parses that string once into an in-memory
 * PendingWishlist, or starts with an empty one. After that, containsProduct, hasProducts and
 * getProducts read only from memory. Each add or remove changes the in-memory list and then
 * rewrites the whole JSON, so storage follows memory after every change. getId returns an empty
 * string, and getProducts builds view models that carry only a product id.
 */
package com.cysario.appcea.ui.activity.pdp.repository

import android.content.SharedPreferences
import br.com.pelnenia.appb2c.data.util.GsonUtil
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.wishlist.PendingWishlist
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.util.Log

class PendingWishlistRepository(private val preferences: SharedPreferences) : Wishlist {

    private val pendingWishlist: PendingWishlist

    companion object {
        /**
         * Name for a preferences file; the repository itself reads and writes whatever
         * SharedPreferences instance it is given.
         */
        const val PREFERENCES_NAME = "CeAPendingWishlist"
        private const val KEY_PENDING_WISHLIST = "PendingWishlist"
    }

    init {
        val json = preferences.getString(KEY_PENDING_WISHLIST, null)
        val gson = GsonUtil.gson
        // Stored JSON that can't be parsed is treated as no pending wishlist
        val stored: PendingWishlist? = if (json != null) {
            try {
                gson.fromJson<PendingWishlist>(json, object : TypeToken<PendingWishlist>() {}.type)
            } catch (e: JsonParseException) {
                Log.e("GsonExtension", "Error parsing json: $json", e)
                null
            } catch (e: IllegalStateException) {
                Log.e("GsonExtension", "Error parsing json: $json", e)
                null
            }
        } else {
            null
        }
        pendingWishlist = stored ?: PendingWishlist()
    }

    private fun save() {
        GsonUtil.gson.toJson(pendingWishlist).also { json ->
            Log.d("PendingWishlistRepository", "Current product: ${pendingWishlist.productIds}")
            // apply() writes in the background, and the in-memory list is already updated, so
            // reads made right after this call see the new ids.
            preferences.edit().putString(KEY_PENDING_WISHLIST, json).apply()
        }
    }

    override fun containsProduct(productId: Int): Boolean {
        return pendingWishlist.productIds.contains(productId)
    }

    fun hasProducts(): Boolean = pendingWishlist.productIds.isNotEmpty()

    override fun getId(): String {
        return ""
    }

    override fun getProducts(): List<ProductsViewModel> {
        // Each id becomes a new ProductsViewModel with only productId set, and every other field
        // keeps its default value.
        return pendingWishlist.productIds.map { productId -> ProductsViewModel().apply { this.productId = productId } }
    }

    fun add(productIds: List<Int>): PendingWishlist {
        pendingWishlist.productIds.addAll(productIds)
        save()
        // Returns the same instance the repository keeps, so callers see later changes made
        // through this repository.
        return pendingWishlist
    }

    fun add(productId: Int): PendingWishlist {
        pendingWishlist.productIds.add(productId)
        save()
        return pendingWishlist
    }

    fun remove(productId: Int): PendingWishlist {
        // Removes the id as an element, not as an index. An id that is not present leaves the list
        // unchanged, but the JSON is still rewritten.
        pendingWishlist.productIds.remove(productId)
        save()
        return pendingWishlist
    }

    fun cleanProducts() {
        // Putting null under a key removes that key from SharedPreferences, so the next
        // construction starts with an empty wishlist.
        preferences.edit().putString(KEY_PENDING_WISHLIST, null).apply()
        pendingWishlist.productIds.clear()
    }

    fun clear() {
        pendingWishlist.productIds.clear()
        // Clears every key in this preferences instance, not only the wishlist key, so anything
        // else stored in the same file is also lost.
        preferences.edit().clear().apply()
    }
}
