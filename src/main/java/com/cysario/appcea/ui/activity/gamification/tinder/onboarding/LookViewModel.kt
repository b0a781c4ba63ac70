/*
 * Serializable holder of one look's id, title, description and image URL.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import java.io.Serializable

data class LookViewModel(val id: Int, val title: String, val description: String, val imageUrl: String) : Serializable
