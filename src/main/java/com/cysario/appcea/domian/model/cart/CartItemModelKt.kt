/*
 * Aliases the cart item model and checks item lists for missing delivery selections.
 */
@file:JvmName("CartItemModelKt")

package com.cysario.appcea.domian.model.cart

@Deprecated(
    "This is not a ViewModel. Rename to CartItemModel instead",
    replaceWith = ReplaceWith("CartItemModel"),
    DeprecationLevel.WARNING
)
typealias CartItemViewModel = CartItemModel

fun List<CartItemViewModel>.needToSelectAllDeliveryOptions(): Boolean {
    // An item with null options or none selected returns true at once; an empty list returns
    // false.
    this.forEach { item ->
        item.deliveryOptions
            ?.firstOrNull { it?.selected == true }
            ?: return true
    }

    return false
}
