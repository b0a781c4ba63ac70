/*
 * Holds content event data; currency defaults to BRL unless given.
 */
package com.cysario.appcea.util.tracking.model

data class ContentEventModel(
    val currency: String = "BRL",
    val contentId: String,
    val value: String,
    val contentType: String,
)
