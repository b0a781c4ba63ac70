/*
 * Exception for unknown product detail failures, with a nullable message.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail

class DetailProductUnknownException(message: String?) : Exception(message)
