/*
 * Immutable, Serializable badge record: title, description, image id and Images.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Badge(val description: String, val imageId: String, val images: Images, val title: String): Serializable
