/*
 * Exception carrying arbitrary details in a mutable field, built with no message or cause.
 */
package tech.pritafen.eitri.android.service.model

class SuperAppServiceError(
    var details: Any
) : Exception()
