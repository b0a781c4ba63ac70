/*
 * Exception that always carries the same fixed message and no cause.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

class SavePendingWishlistException : Exception("Não conseguimos adicionar os produtos que você favoritou enquanto não estava logado")
