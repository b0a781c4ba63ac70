/*
 * Pairs a Fragment with a flag reporting whether producing it succeeded.
 */
package app.host

import androidx.fragment.app.Fragment

data class EitriAppFrame (
    val fragment: Fragment,
    val success: Boolean
)
