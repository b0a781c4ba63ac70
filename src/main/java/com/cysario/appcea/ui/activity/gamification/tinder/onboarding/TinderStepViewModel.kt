/*
 * Carries one onboarding step's image URL, texts and button flag. It is Serializable so it can be
 * stored in fragment arguments.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import java.io.Serializable

data class TinderStepViewModel(
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val showActionButton: Boolean = false,
    val actionButton: String = ""
) : Serializable
