/*
 * A look that can be chosen, with a mutable selected flag that the selection grid toggles in
 * place.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import java.io.Serializable

class ConclusionLookViewModel(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    var selected: Boolean
):Serializable
