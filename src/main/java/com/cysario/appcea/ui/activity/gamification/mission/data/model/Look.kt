/*
 * Serializable look with a title, description, image URL, id and a list of integer skus, all
 * required.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Look(
    val description: String,
    val id: Int,
    val imageUrl: String,
    val skus: List<Int>,
    val title: String
) : Serializable
