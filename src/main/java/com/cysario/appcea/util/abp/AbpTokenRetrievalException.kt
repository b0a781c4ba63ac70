/*
 * Exception that carries a message and an optional underlying cause.
 */
package com.cysario.appcea.util.abp

class AbpTokenRetrievalException(message: String, cause: Throwable? = null) : Exception(message, cause)
