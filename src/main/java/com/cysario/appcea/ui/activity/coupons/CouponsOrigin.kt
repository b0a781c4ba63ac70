/*
 * Enum with exactly two constants, HOME_MENU and CHECKOUT, naming coupon origins.
 */
package com.cysario.appcea.ui.activity.coupons

enum class CouponsOrigin { HOME_MENU, CHECKOUT }
