/*
 * Holds one shared string constant that names a generic action.
 */
package com.cysario.appcea.ui.activity.gamification.util

class ButtonAction {
    companion object {
        const val ACTION_OTHER = "ACTION_OTHER"
    }
}
