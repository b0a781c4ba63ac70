/*
 * Loads a drawable resource by id from the application's resources to build CardTypeEnum
 * constants.
 */
@file:JvmName("CardTypeEnumKt")

package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable

import com.cysario.appcea.CeAApplication

fun getDrawable(res: Int): Drawable = CeAApplication.instance.resources.getDrawable(res)
