/*
 * Reports opt-in status, treating a null LoyaltyPointsInfo as not opted in.
 */
@file:JvmName("LoyaltyPointsInfoKt")

package com.cysario.appcea.domian.model.detail

fun LoyaltyPointsInfo?.isOptIn() : Boolean = this != null && this.fidelityOptIn
