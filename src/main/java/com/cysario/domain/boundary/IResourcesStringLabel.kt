/*
 * Supplies label text; maxLength returns the label string for a given length limit.
 */
package com.cysario.domain.boundary

interface IResourcesStringLabel {
    fun maxLength(maxLength: Int): String
}
