/*
 * Returned by wishlist adds attempted without an authenticated user.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

internal class UserLoginException : Exception()
