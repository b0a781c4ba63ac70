/*
 * Holds a title, description, image id and Images; serializing it also needs Images serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Done (
    val description: String,
    val imageId: String,
    val images: Images,
    val title: String
): Serializable
