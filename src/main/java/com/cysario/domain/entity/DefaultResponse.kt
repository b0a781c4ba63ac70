/*
 * Sealed parent of request outcomes; covariant out T lets a DefaultResponse<Nothing> stand in for
 * any T.
 */
package com.cysario.domain.entity

sealed class DefaultResponse<out T>
