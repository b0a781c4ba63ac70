/*
 * Describes a confirmation with four required strings, an optional ButtonAction and button text
 * that defaults to null; it implements Serializable.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

data class Confirmation(
    val name: String,
    val type: String,
    val title: String,
    val description: String,
    val action: ButtonAction?,
    val buttonText: String? = null
) : Serializable
