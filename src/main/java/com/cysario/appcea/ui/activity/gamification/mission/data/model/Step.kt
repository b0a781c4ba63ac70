/*
 * Describes one Serializable step; only buttonAction and buttonText may be null, and the other six
 * fields, including the integer order, must be supplied.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Step(
    val buttonAction: ButtonAction?,
    val buttonText: String?,
    val description: String,
    val imageUrl: String,
    val name: String,
    val order: Int,
    val title: String,
    val type: String
): Serializable
