/*
 * Keeps the old CartViewModel name compiling, with a warning, as an alias of CartModel.
 */
@file:JvmName("CartModelKt")

package com.cysario.appcea.domian.model.cart

@Deprecated(
    "This is not a ViewModel. Rename to CartModel instead",
    replaceWith = ReplaceWith("CartModel"),
    DeprecationLevel.WARNING
)
typealias CartViewModel = CartModel
