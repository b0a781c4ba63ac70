/*
 * Declares two route identifiers as enum constants, with no extra data.
 */
package br.com.pelnenia.core.session.firebase.helper

enum class EitriFeatureRoute {
    EITRI_WISHLIST,
    EITRI_ACCOUNT,
}
