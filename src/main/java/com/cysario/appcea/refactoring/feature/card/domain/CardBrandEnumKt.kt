/*
 * Turns a drawable resource id into a Drawable using the resources of CeAApplication.instance.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable

import com.cysario.appcea.CeAApplication

fun Int.getLogoDrawable(): Drawable = CeAApplication.instance.resources.getDrawable(this)
