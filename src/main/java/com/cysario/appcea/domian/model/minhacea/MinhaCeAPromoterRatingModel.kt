/*
 * Pairs codigoPedido with an integer idVoto; the constructor requires both.
 */
package com.cysario.appcea.domian.model.minhacea

import java.io.Serializable

data class MinhaCeAPromoterRatingModel(
    val codigoPedido: String,
    val idVoto: Int,
) : Serializable
