/*
 * Lists the fixed set of places a showcase can be opened from.
 */
package com.cysario.appcea.refactoring.feature.showcase.enums

enum class DataOrigin {
    PUSH,
    DEEPLINK,
    HOME,
    MENUS,
    SHOWCASE,
    SEARCH,
    MINHACEA_SHOWCASE,
    FINITE_SCROLL_SHOWCASE,
    COUPONS
}
