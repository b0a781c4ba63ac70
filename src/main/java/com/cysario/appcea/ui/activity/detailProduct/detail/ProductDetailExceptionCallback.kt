/*
 * Callback for reporting product detail exceptions; the exception may be null.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail

interface ProductDetailExceptionCallback {
    fun onThrow(e: Exception?)
}
