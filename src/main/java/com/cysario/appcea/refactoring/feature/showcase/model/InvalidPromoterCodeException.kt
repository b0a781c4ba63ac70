/*
 * Signals a rejected promoter code; it carries no message or cause.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

class InvalidPromoterCodeException : Exception()
